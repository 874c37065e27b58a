package callbacks

import android.view.View
import com.bravirex.hellotranslator.activity.ServerActivity
import com.github.shadowsocks.bg.BaseService

/**
 * Runs once the server screen is laid out: opened with "auto_connect" it starts connecting at
 * once; otherwise the finger points at the state view while the VPN is idle. The server screen is
 * the only kind (4).
 */
class FingerRunnable(private val activity: ServerActivity, @Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    override fun run() {
        if (activity.intent.getBooleanExtra("auto_connect", false)) {
            activity.startConnect()
        }
        activity.fingerView.visibility =
            if (activity.connectRequested || activity.connectionState != BaseService.State.Idle) View.GONE else View.VISIBLE
    }
}
