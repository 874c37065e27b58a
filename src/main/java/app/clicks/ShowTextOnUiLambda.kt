package app.clicks

import app.core.ShowTextRunnable
import com.bravirex.hellotranslator.activity.TranslateActivity

/** Hands the result, together with the source text, to the UI thread. */
class ShowTextOnUiLambda(
    private val activity: TranslateActivity,
    private val text: String
) : (String) -> Unit {
    override fun invoke(result: String) {
        // runOnUiThread runs immediately on the UI thread, otherwise posts to it.
        activity.runOnUiThread(ShowTextRunnable(activity, text, result, 1))
    }
}
