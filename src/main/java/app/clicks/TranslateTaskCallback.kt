package app.clicks

import app.ads.AdEventListener
import app.ads.AdLoader
import app.ads.AdStates
import com.bravirex.hellotranslator.activity.TranslateActivity

/**
 * Both onAdDismissed and onAdFailedToShow show the result; only onAdDismissed also requests the interstitial.
 */
class TranslateTaskCallback(private val activity: TranslateActivity, private val input: String, private val output: String) : AdEventListener {
    override fun onAdDismissed() {
        TranslateActivity.showTranslateResult(activity, input, output)
        AdLoader().load(AdStates.interstitialState, null)
    }

    override fun onAdFailedToShow() {
        TranslateActivity.showTranslateResult(activity, input, output)
    }
}
