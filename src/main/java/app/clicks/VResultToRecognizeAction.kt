/*
 * Leaves the result screen for the recognize screen, finishing the result activity so it is
 * dropped from the back stack.
 */
package app.clicks

import android.content.Intent
import com.bravirex.hellotranslator.activity.RecognizeActivity
import com.bravirex.hellotranslator.activity.VResultActivity

class VResultToRecognizeAction(private val activity: VResultActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, RecognizeActivity::class.java))
        activity.finish()
    }
}
