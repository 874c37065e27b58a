package app.clicks

import android.support.v4.media.b_2
import com.bravirex.hellotranslator.activity.WelcomeActivity

/**
 * Both overrides go to home, so either path leaves the welcome screen.
 */
class WelcomeNavigator(val activity: WelcomeActivity) : b_2() {
    override fun c() {
        WelcomeActivity.navigateToHome(activity)
    }
    override fun h() {
        WelcomeActivity.navigateToHome(activity)
    }
}
