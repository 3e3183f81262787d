package com.obletor.dancestudio.swipe.modules.camera.utils

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.view.OrientationEventListener
import android.view.Surface
import androidx.lifecycle.LiveData

class OrientationLiveData(
    context: Context,
    characteristics: CameraCharacteristics
) : LiveData<Int>() {

    companion object {
        /**
         * Computes the rotation required for transforming the camera textures from the camera to go
         * from the natural screen orientation to the current rotation, in degrees.
         *
         * @param characteristics the CameraCharacteristics from the target Camera.
         * @param surfaceRotation the current rotation from Display#getRotation.
         * @return the rotation from natural to input rotation, in degrees.
         */
        @JvmStatic
        private fun computeRelativeRotation(characteristics: CameraCharacteristics, surfaceRotation: Int): Int {
            // Throws NullPointerException if the camera does not report SENSOR_ORIENTATION.
            val sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!
            val surfaceRotationDegrees = when (surfaceRotation) {
                Surface.ROTATION_90 -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else -> 0
            }
            // Front lenses add the display rotation; back and any other facing subtract it.
            val sign = when (characteristics.get(CameraCharacteristics.LENS_FACING)) {
                CameraCharacteristics.LENS_FACING_FRONT -> 1
                else -> -1
            }
            // Adding 360 keeps the result from going negative. Example: front, sensor 90,
            // ROTATION_270 gives (90-270+360)%360 = 180. Back, sensor 90, ROTATION_90 gives
            // (90+90+360)%360 = 180.
            return (sensorOrientation - surfaceRotationDegrees * sign + 360) % 360
        }
    }

    private val listener = object : OrientationEventListener(context.applicationContext) {
        override fun onOrientationChanged(orientation: Int) {
            // Holds a Surface.ROTATION_* constant, not degrees, because computeRelativeRotation
            // expects one. 316..359, 0..45 and ORIENTATION_UNKNOWN (-1) all map to ROTATION_0.
            val rotationDegrees = when (orientation) {
                in 46..135 -> Surface.ROTATION_90
                in 136..225 -> Surface.ROTATION_180
                in 226..315 -> Surface.ROTATION_270

                else -> Surface.ROTATION_0
            }
            // compute the relative rotation and set the value
            val relativeRotation = computeRelativeRotation(characteristics, rotationDegrees)
            // Posts only on a change, so observers are not re-notified while the device stays in
            // the same quadrant.
            if (value == null || relativeRotation != value) {
                postValue(relativeRotation)
            }
        }
    }

    /**
     * The sensor listener runs only while the LiveData has active observers.
     */
    override fun onActive() {
        super.onActive()
        listener.enable()
    }

    override fun onInactive() {
        super.onInactive()
        listener.disable()
    }
}
