/*
 * An ad listener that opens translation with the recognized text when the interstitial is
 * dismissed or fails to show, so both outcomes continue the flow.
 */
package app.clicks

import app.ads.AdEventListener
import com.bravirex.hellotranslator.activity.RecognizeActivity

class RecognizeTextTask(
    val activity: RecognizeActivity,
    val text: String?,
) : AdEventListener {
    override fun onAdDismissed() {
        RecognizeActivity.startTranslateWithText(activity, text)
    }

    override fun onAdFailedToShow() {
        RecognizeActivity.startTranslateWithText(activity, text)
    }
}
