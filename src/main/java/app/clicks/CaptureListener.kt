/*
 * Handles the result of a CameraX photo capture for RecognizeActivity. On success it shows the
 * saved photo in place of the live preview, shows a loading message, and requests an interstitial
 * ad whose completion runs RecognizeImageAction on the saved Uri. On error or a null Uri it shows
 * a failure toast.
 */
package app.clicks

import android.view.View
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.ads.AdLoader
import app.ads.AdStates
import com.bravirex.hellotranslator.activity.RecognizeActivity
import com.bumptech.glide.Glide

class CaptureListener(
    val activity: RecognizeActivity,
) : ImageCapture.OnImageSavedCallback {
    override fun onError(exc: ImageCaptureException) {
        exc.printStackTrace()
        Toast.makeText(activity, "Photo capture failed", Toast.LENGTH_SHORT).show()
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        val uri = output.savedUri
        if (uri != null) {
            activity.binding.ivPhoto.visibility = View.VISIBLE
            activity.binding.pvImg.visibility = View.INVISIBLE
            activity.binding.ivConfirm.visibility = View.INVISIBLE
            Glide.with(activity).load(uri).into(activity.binding.ivPhoto)
            activity.showLoading("Recognizing\u2026")
            // RecognizeImageAction runs whatever the ad outcome is, so recognition continues even
            // when no ad is shown.
            AdLoader().load(AdStates.interstitialState, RecognizeImageAction(activity, uri))
            return
        }
        Toast.makeText(activity, "Photo capture failed", Toast.LENGTH_SHORT).show()
    }
}
