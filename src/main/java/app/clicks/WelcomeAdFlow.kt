/*
 * Last step of the welcome screen. When showAd is false it goes straight home. Otherwise it takes
 * a cached interstitial and shows it with WelcomeNavigator, which goes home after the ad is
 * dismissed or fails to show.
 */
package app.clicks

import app.ads.AdCache
import app.ads.AdLoader
import app.ads.AdStates
import app.ads.InterstitialAdHolder
import com.bravirex.hellotranslator.activity.WelcomeActivity

class WelcomeAdFlow(val showAd: Boolean, val activity: WelcomeActivity) : () -> Unit {
    override fun invoke() {
        if (!showAd) {
            WelcomeActivity.navigateToHome(activity)
        } else {
            val ad = AdCache.takeAd(AdStates.interstitialState)
            if (ad is InterstitialAdHolder) {
                ad.listener = WelcomeNavigator(activity)
                // While paused, the ad is not shown and home opens directly; no reload is
                // requested on this path.
                if (activity.paused) {
                    WelcomeActivity.navigateToHome(activity)
                } else {
                    ad.showInterstitial(activity)
                    AdLoader().load(AdStates.interstitialState, null)
                }
            } else {
                // With no cached interstitial it goes home at once and requests one for later.
                WelcomeActivity.navigateToHome(activity)
                AdLoader().load(AdStates.interstitialState, null)
            }
        }
    }
}
