/*
 * Opens a camera and streams its preview into the fragment's TextureView for as long as the view
 * exists. Control starts in onViewCreated, which opens the camera now or once the texture's
 * surface appears. openCamera's device callback sizes the texture's buffer, and startPreview then
 * starts a repeating preview request. The open device and session sit in fields shared with
 * onDestroyView, which closes both and drops the binding; callbacks that arrive after that find
 * the binding null.
 */
package com.obletor.dancestudio.swipe.modules.camera.fragment

import android.annotation.SuppressLint
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obletor.dancestudio.swipe.databinding.FragmentCameraBasicBinding

/**
 * Shows the front camera's preview (the first camera when there is no front one) in the texture
 * of fragment_camera_basic, so the dancer sees themself beside the course video. The caller adds
 * it only once the camera permission is granted.
 */
class CameraBasicFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the camera callbacks test it to learn
     * whether the view still exists.
     */
    private var binding: FragmentCameraBasicBinding? = null
    /**
     * Kept so onDestroyView can close the device and the session it owns.
     */
    private var camera: CameraDevice? = null
    private var session: CameraCaptureSession? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCameraBasicBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val texture = binding?.texture ?: return
        // openCamera needs the texture's surface, so if the surface does not exist yet, the
        // listener opens the camera once it appears.
        if (texture.isAvailable) openCamera()
        else texture.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = openCamera()
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
            // Returning true lets the TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        val manager = requireContext().getSystemService(CameraManager::class.java) ?: return
        // Picks the front-facing camera first, then the first camera listed; with no cameras at
        // all, nothing opens.
        val cameraId = manager.cameraIdList.firstOrNull {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
        } ?: manager.cameraIdList.firstOrNull() ?: return
        // The largest preview size the camera offers for a SurfaceTexture sets the view's ratio.
        val size = manager.getCameraCharacteristics(cameraId)
            .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            ?.getOutputSizes(SurfaceTexture::class.java)
            ?.maxByOrNull { it.width * it.height }
        // A null handler delivers the callbacks on the calling thread's looper, here the one that
        // called openCamera.
        manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
            override fun onOpened(device: CameraDevice) {
                camera = device
                // If the view was destroyed while the camera was opening, the device is closed at
                // once and no preview starts.
                val texture = binding?.texture ?: return device.close()
                size?.let {
                    // The buffer is sized before the Surface is made, so preview frames come at
                    // the chosen size. For example, between 1920x1080 (2,073,600 pixels) and
                    // 1280x720 (921,600 pixels), the first wins; with no size found, the buffer
                    // keeps its default.
                    texture.surfaceTexture?.setDefaultBufferSize(it.width, it.height)
                    texture.setAspectRatio(it.width, it.height)
                }
                startPreview(device, Surface(texture.surfaceTexture))
            }

            // On disconnect or error the device is only closed; no preview restarts on its own.
            override fun onDisconnected(device: CameraDevice) = device.close()

            override fun onError(device: CameraDevice, error: Int) = device.close()
        }, null)
    }

    private fun startPreview(device: CameraDevice, surface: Surface) {
        // Uses the surface-list overload; the session's only output is the preview surface.
        @Suppress("DEPRECATION")
        device.createCaptureSession(listOf(surface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(captureSession: CameraCaptureSession) {
                // Stored so onDestroyView can close it.
                session = captureSession
                val request = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(surface) }
                // A repeating request keeps sending frames to the surface until the session
                // closes; a plain preview needs no capture callback or handler.
                captureSession.setRepeatingRequest(request.build(), null, null)
            }

            override fun onConfigureFailed(captureSession: CameraCaptureSession) = captureSession.close()
        }, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The session is closed before its device, and the fields are then nulled so no later call
        // reaches closed objects.
        session?.close()
        camera?.close()
        session = null
        camera = null
        binding = null
    }
}
