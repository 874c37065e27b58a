package app.clicks

import com.bravirex.hellotranslator.activity.RecognizeActivity

class ShowTextAction(
    val activity: RecognizeActivity,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Posts the work to the main thread, whichever thread delivers the text.
        activity.runOnUiThread(u.r_2(activity, p1, 3))
    }
}
