package app.hub

import android.util.Log
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import vpn.VpnState

class VpnServiceCallback(private val controller: VpnController) : ShadowsocksConnection.Callback {

    override fun onServiceConnected(binder: IShadowsocksService) {
        Log.d("CoreVpn","onServiceConnected: ${binder.state}")
        // The binder state is read as an ordinal. Stopped is shown as Idle, and an out-of-range
        // value also falls back to Idle.
        controller.state.setValue(try {
            VpnState.values()[binder.state].let { if (it == VpnState.Stopped) VpnState.Idle else it }
        } catch (e: Exception) {
            VpnState.Idle
        })
    }

    override fun onServiceDisconnected() { }

    override fun stateChanged(state: VpnState, profileName: String?, msg: String?) {
        Log.d("CoreVpn","state: ${state}")
        controller.state.value = state
    }
}
