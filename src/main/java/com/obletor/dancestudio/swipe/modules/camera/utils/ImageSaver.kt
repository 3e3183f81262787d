/*
 * Copies the bytes of an Image's first plane into a file as a Runnable, then releases the Image
 * whether or not the write succeeded. Write and close failures are logged, not thrown.
 */
package com.obletor.dancestudio.swipe.modules.camera.utils

import android.media.Image
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Saves the first plane of an [Image] into the specified [File].
 */
class ImageSaver(
    private val image: Image,
    private val file: File
) : Runnable {

    override fun run() {
        val buffer = image.planes[0].buffer
        // Copies from the buffer's current position to its limit into a new array.
        val bytes = ByteArray(buffer.remaining()).apply { buffer.get(this) }
        val output: FileOutputStream
        try {
            output = FileOutputStream(file).apply {
                write(bytes)
            }
        } catch (e: IOException) {
            Log.e(TAG, e.toString())
            return
        } finally {
            // Runs after both the successful write and the early return, so the Image goes back to
            // its source on both paths.
            image.close()
        }
        try {
            output.close()
        } catch (e: IOException) {
            Log.e(TAG, e.toString())
        }
    }

    companion object {
        private val TAG = "ImageSaver"
    }
}
