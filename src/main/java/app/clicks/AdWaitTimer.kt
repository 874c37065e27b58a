/*
 * Waits up to 20 seconds for the ServerActivity, checking every 200 ms. A tick that sees
 * stopRequested cancels the timer, so onFinish never sets timedOut or runs the callback.
 */
package app.clicks

import android.os.CountDownTimer
import com.bravirex.hellotranslator.activity.ServerActivity

class AdWaitTimer(val activity: ServerActivity, val callback: () -> Unit) : CountDownTimer(20000L, 200L) {
    override fun onFinish() {
        // ServerReadyCheck reads this flag and skips its own callback once this path has run.
        activity.timedOut = true
        callback.invoke()
    }
    override fun onTick(millisUntilFinished: Long) {
        if (activity.stopRequested) {
            cancel()
        }
    }
}
