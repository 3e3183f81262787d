/*
 * Context helpers: finding the FragmentActivity behind a context and reading a raw resource into a
 * String, where any IOException yields an empty result.
 */
package com.obletor.dancestudio.swipe.modules.common.utils

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

object AppUtils {

    /**
     * Unwraps nested ContextThemeWrapper layers recursively; any other context type stops the
     * search with null.
     */
    fun getCurrentActivity(context: Context?): FragmentActivity? = when (context) {
        is FragmentActivity -> context
        is ContextThemeWrapper -> getCurrentActivity(context.baseContext)
        else -> null
    }

    fun getRawFileString(context: Context?, rawResource: Int): String {
        var text = ""
        var reader: InputStream? = null
        var baos: ByteArrayOutputStream? = null
        try {
            reader = context?.resources?.openRawResource(rawResource)
            baos = ByteArrayOutputStream()
            var i: Int
            val buf = ByteArray(2048)
            // A null context leaves reader null, so the method returns "" here; the finally block
            // still runs.
            i = reader?.read(buf) ?: return ""
            while (i >= 0) {
                baos.write(buf, 0, i)
                i = reader.read(buf)
            }
            // Decodes with the platform default charset.
            text = baos.toString()
        } catch (io: IOException) {
            io.printStackTrace()
        } finally {
            try {
                baos?.close()
                reader?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return text
    }
}
