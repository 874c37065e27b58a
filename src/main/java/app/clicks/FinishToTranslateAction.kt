/*
 * Leaves WebResultActivity for TranslateActivity. It starts the new screen first and then finishes
 * the current one, so Back does not return to the result.
 */
package app.clicks

import android.content.Intent
import com.bravirex.hellotranslator.activity.TranslateActivity
import com.bravirex.hellotranslator.activity.WebResultActivity

class FinishToTranslateAction(
    val activity: WebResultActivity,
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, TranslateActivity::class.java))
        activity.finish()
    }
}
