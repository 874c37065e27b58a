/*
 * Leaves WebResultActivity for RecognizeActivity. It starts the new screen first and then finishes
 * the current one, so Back does not return to the result.
 */
package app.clicks

import android.content.Intent
import com.bravirex.hellotranslator.activity.RecognizeActivity
import com.bravirex.hellotranslator.activity.WebResultActivity

class FinishToRecognizeAction(
    val activity: WebResultActivity,
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, RecognizeActivity::class.java))
        activity.finish()
    }
}
