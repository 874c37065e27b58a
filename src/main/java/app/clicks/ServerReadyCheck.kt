/*
 * Completion handler paired with AdWaitTimer. It sets stopRequested so the timer cancels, and runs
 * the callback only if the timer has not already timed out.
 */
package app.clicks

import com.bravirex.hellotranslator.activity.ServerActivity

class ServerReadyCheck(val activity: ServerActivity, val callback: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.stopRequested = true
        if (!activity.timedOut) {
            callback.invoke()
        }
    }
}
