/*
 * Interstitial listener for the welcome screen: a dismissed ad and an ad that fails to show both
 * lead to the home screen.
 */
package app.clicks

import app.ads.AdEventListener
import com.bravirex.hellotranslator.activity.WelcomeActivity

class WelcomeNavigator(val activity: WelcomeActivity) : AdEventListener {
    override fun onAdDismissed() {
        WelcomeActivity.navigateToHome(activity)
    }
    override fun onAdFailedToShow() {
        WelcomeActivity.navigateToHome(activity)
    }
}
