/*
 * Copies the Shadowsocks service state into VpnController.state: from the binder's numeric state
 * when the service connects, and from the reported state on each change.
 */
package app.hub

import android.util.Log
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService

class VpnServiceCallback(private val controller: VpnController) : ShadowsocksConnection.Callback {

    override fun onServiceConnected(binder: IShadowsocksService) {
        Log.d("CoreVpn","onServiceConnected: ${binder.state}")
        controller.state.setValue(try {
            // The number indexes BaseService.State; Stopped shows as Idle, and an out-of-range
            // index or a failing binder call also yields Idle.
            BaseService.State.values()[binder.state].let { if (it == BaseService.State.Stopped) BaseService.State.Idle else it }
        } catch (e: Exception) {
            BaseService.State.Idle
        })
    }

    override fun onServiceDisconnected() { }

    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        Log.d("CoreVpn","state: ${state}")
        controller.state.value = state
    }
}
