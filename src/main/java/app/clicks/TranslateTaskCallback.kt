package app.clicks

import android.support.v4.media.b_2
import app.ads.AdLoader
import app.ads.AdStates
import com.bravirex.hellotranslator.activity.TranslateActivity

/**
 * Both c and h show the result; only c also requests the interstitial.
 */
class TranslateTaskCallback(private val activity: TranslateActivity, private val input: String, private val output: String) : b_2() {
    override fun c() {
        TranslateActivity.showTranslateResult(activity, input, output)
        AdLoader().load(AdStates.interstitialState, null)
    }

    override fun h() {
        TranslateActivity.showTranslateResult(activity, input, output)
    }
}
