/*
 * Passes recognized text to the UI thread through ShowTextRunnable, so ML Kit listeners can call
 * it from any thread.
 */
package app.clicks

import app.core.ShowTextRunnable
import com.bravirex.hellotranslator.activity.RecognizeActivity

class ShowTextAction(
    val activity: RecognizeActivity,
) : (String) -> Unit {
    override fun invoke(text: String) {
        activity.runOnUiThread(ShowTextRunnable(activity, text, 3))
    }
}
