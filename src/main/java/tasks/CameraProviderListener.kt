package tasks

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import com.bravirex.hellotranslator.activity.RecognizeActivity
import java.util.concurrent.Future

/**
 * Runs once the camera provider is ready (kind 3: the OCR screen): binds the back camera's live
 * preview, shown in pvImg, and the image capture to the screen, and keeps the capture for the
 * confirm button.
 */
class CameraProviderListener(
    val future: Future<ProcessCameraProvider>,
    val activity: RecognizeActivity,
    val kind: Int,
) : Runnable {
    override fun run() {
        val cameraProvider = future.get()
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(activity.viewBinding.pvImg.surfaceProvider)
        val imageCapture = ImageCapture.Builder().build()
        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
        activity.imageCapture = imageCapture
    }
}
