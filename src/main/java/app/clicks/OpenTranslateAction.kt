/*
 * Starts TranslateActivity from HomeWebActivity without finishing it, so Back returns to the home
 * screen.
 */
package app.clicks

import android.content.Intent
import com.bravirex.hellotranslator.activity.HomeWebActivity
import com.bravirex.hellotranslator.activity.TranslateActivity

class OpenTranslateAction(
    val activity: HomeWebActivity,
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, TranslateActivity::class.java))
    }
}
