/*
 * Opens the share chooser from WebResultActivity with the same Play store link for this app's
 * package. It shares only that link and no result content.
 */
package app.clicks

import android.content.Intent
import com.bravirex.hellotranslator.activity.WebResultActivity

class ShareResultAction(
    val activity: WebResultActivity,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=" + activity.packageName,
        )
        activity.startActivity(Intent.createChooser(intent, "Share"))
    }
}
