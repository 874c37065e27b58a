/*
 * Takes ad readiness, animates progress from its current value to 10000 over 600 ms, then runs
 * WelcomeAdFlow with that readiness.
 */
package app.clicks

import com.bravirex.hellotranslator.activity.WelcomeActivity

class WelcomeAdGate(val activity: WelcomeActivity) : (Boolean) -> Unit {
    override fun invoke(isReady: Boolean) {
        activity.animateProgress(activity.progress.value!!, 10000, 600L, WelcomeAdFlow(isReady, activity))
    }
}
