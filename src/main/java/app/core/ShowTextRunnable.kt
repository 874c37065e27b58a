package app.core

import app.ads.AdCache
import app.ads.AdEventListener
import app.ads.AdStates
import app.ads.InterstitialAdHolder
import app.clicks.BaseActivity
import app.clicks.RecognizeTextTask
import app.clicks.TranslateTaskCallback
import com.bravirex.hellotranslator.activity.RecognizeActivity
import com.bravirex.hellotranslator.activity.TranslateActivity

/**
 * Runs on the UI thread and hands a text on, after the cached interstitial when there is one.
 * kind 1: a translation of text (result, empty when it failed) to TranslateActivity's result;
 * kind 3: text recognised on RecognizeActivity on to the translate screen.
 */
class ShowTextRunnable(val activity: BaseActivity<*>, val text: String?, val result: String?, val kind: Int) : Runnable {
    constructor(activity: BaseActivity<*>, text: String?, kind: Int) : this(activity, text, null, kind)

    override fun run() {
        val next: AdEventListener = if (kind == 1) {
            TranslateTaskCallback(activity as TranslateActivity, text!!, result!!)
        } else {
            RecognizeTextTask(activity as RecognizeActivity, text)
        }
        val ad = AdCache.takeAd(AdStates.interstitialState)
        if (ad is InterstitialAdHolder && !activity.paused) {
            ad.listener = next
            ad.showInterstitial(activity)
        } else {
            // No ad to show: go on as after a failed show.
            next.onAdFailedToShow()
        }
    }
}
