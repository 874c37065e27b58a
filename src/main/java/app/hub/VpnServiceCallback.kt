package app.hub

import android.util.Log
import y5.l_2

class VpnServiceCallback(private val controller: VpnController) : x5.c_2.a_2 {

    override fun a(binder: x5.a_2) {
        Log.d("CoreVpn","onServiceConnected: ${binder.state}")
        // The binder state is read as an ordinal. Stopped is shown as Idle, and an out-of-range
        // value also falls back to Idle.
        controller.state.j(try {
            l_2.values()[binder.state].let { if (it == l_2.Stopped) l_2.Idle else it }
        } catch (e: Exception) {
            l_2.Idle
        })
    }

    override fun b() { }

    override fun d(state: l_2, profileName: String?, msg: String?) {
        Log.d("CoreVpn","state: ${state}")
        controller.state.j(state)
    }

    override fun S(txRate: Long) { }

    override fun Y(timestamp: Long, stats: x5.e_2) { }

    override fun c() { }
}
