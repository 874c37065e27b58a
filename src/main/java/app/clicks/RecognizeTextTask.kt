package app.clicks

import android.support.v4.media.b_2
import com.bravirex.hellotranslator.activity.RecognizeActivity

/**
 * Both overridden hooks open translation with the same text, which may be null.
 */
class RecognizeTextTask(
    val activity: RecognizeActivity,
    val text: String?,
) : b_2() {
    override fun c() {
        RecognizeActivity.startTranslateWithText(activity, text)
    }

    override fun h() {
        RecognizeActivity.startTranslateWithText(activity, text)
    }
}
