/*
 * Opens ServerActivity from the home screen and asks it to connect automatically unless the VPN
 * controller reports the Connected state.
 */
package app.clicks

import android.content.Intent
import com.bravirex.hellotranslator.activity.HomeWebActivity
import com.bravirex.hellotranslator.activity.ServerActivity
import app.hub.VpnController
import com.github.shadowsocks.bg.BaseService

class OpenServerAction(
    val activity: HomeWebActivity,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, ServerActivity::class.java)
        // Any state other than Connected sets auto_connect to true. When connected, the extra is
        // absent.
        if (VpnController.getInstance().state.value != BaseService.State.Connected) {
            intent.putExtra("auto_connect", true)
        }
        activity.startActivity(intent)
    }
}
