/*
 * Opens the system share chooser with a plain-text Google Play link. The link is built from the
 * running app's package name, so it points to this app's store listing.
 */
package app.clicks

import android.content.Intent
import com.bravirex.hellotranslator.activity.HomeWebActivity

class ShareAppAction(
    val activity: HomeWebActivity,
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
