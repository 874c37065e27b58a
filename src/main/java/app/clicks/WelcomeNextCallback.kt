/*
 * Callback with no arguments that just sends WelcomeActivity to the home screen.
 */
package app.clicks

import com.bravirex.hellotranslator.activity.WelcomeActivity

class WelcomeNextCallback(val activity: WelcomeActivity) : () -> Unit {
    override fun invoke() {
        WelcomeActivity.navigateToHome(activity)
    }
}
