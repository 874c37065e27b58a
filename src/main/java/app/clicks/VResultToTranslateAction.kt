/*
 * Leaves the result screen for the translate screen, finishing the result activity so back does
 * not return to it.
 */
package app.clicks

import android.content.Intent
import com.bravirex.hellotranslator.activity.TranslateActivity
import com.bravirex.hellotranslator.activity.VResultActivity

class VResultToTranslateAction(private val activity: VResultActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, TranslateActivity::class.java))
        activity.finish()
    }
}
