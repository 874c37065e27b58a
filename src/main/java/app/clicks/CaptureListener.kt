package app.clicks

import android.view.View
import android.widget.Toast
import app.ads.AdLoader
import app.ads.AdStates
import com.bravirex.hellotranslator.activity.RecognizeActivity

class CaptureListener(
    val activity: RecognizeActivity,
) : z.o0_2.l_2 {
    /**
     * Capture error. Print the stack trace and tell the user.
     */
    override fun a(exc: z.r0_2) {
        exc.printStackTrace()
        Toast.makeText(activity, "Photo capture failed", Toast.LENGTH_SHORT).show()
    }

    override fun b(output: z.o0_2.n_2) {
        val uri = output.a
        // A null saved Uri is treated as a failure and shows the same toast as the error path.
        if (uri != null) {
            activity.binding.photoView.visibility = View.VISIBLE
            activity.binding.cameraPreview.visibility = View.INVISIBLE
            activity.binding.captureButton.visibility = View.INVISIBLE
            // Show the captured photo in place of the live preview and hide the capture button.
            com.bumptech.glide.b_2.b(activity).A.g(activity).k().C(uri).A(activity.binding.photoView)
            activity.showLoading("Recognizing\u2026")
            // Recognition is passed as the ad call's callback rather than started here.
            AdLoader().showAd(AdStates.interstitialState, RecognizeImageAction(activity, uri))
            return
        }
        Toast.makeText(activity, "Photo capture failed", Toast.LENGTH_SHORT).show()
    }
}
