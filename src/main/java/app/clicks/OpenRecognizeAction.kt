/*
 * Starts RecognizeActivity from HomeWebActivity without finishing it, so Back returns to the home
 * screen.
 */
package app.clicks

import android.content.Intent
import com.bravirex.hellotranslator.activity.HomeWebActivity
import com.bravirex.hellotranslator.activity.RecognizeActivity

class OpenRecognizeAction(
    val activity: HomeWebActivity,
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, RecognizeActivity::class.java))
    }
}
