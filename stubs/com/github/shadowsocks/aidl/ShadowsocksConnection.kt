// Stand-in for shadowsocks-android's com.github.shadowsocks.aidl.ShadowsocksConnection (the VPN
// core is not served): the app's binding to the service, which hands the service's state reports
// to the app's callback.
package com.github.shadowsocks.aidl

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.bg.ProxyService
import com.github.shadowsocks.bg.TransproxyService
import com.github.shadowsocks.bg.VpnService
import com.github.shadowsocks.preference.DataStore

class ShadowsocksConnection : ServiceConnection {
    companion object {
        val serviceClass get() = when (DataStore.serviceMode) {
            "proxy" -> ProxyService::class
            "vpn" -> VpnService::class
            "transproxy" -> TransproxyService::class
            else -> throw UnknownError()
        }.java
    }

    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun onServiceConnected(service: IShadowsocksService)
        fun onServiceDisconnected()
    }

    /** Set once the app has asked to bind, so it binds only once. */
    var connectionActive = false
    var callback: Callback? = null

    private val serviceCallback = object : IShadowsocksServiceCallback {
        override fun stateChanged(state: Int, profileName: String?, msg: String?) {
            callback?.stateChanged(BaseService.State.values()[state], profileName, msg)
        }
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // Nothing to talk to when the bind is answered without a service (as a test's bind is).
        val service = binder as? IShadowsocksService ?: return
        service.registerCallback(serviceCallback)
        callback?.onServiceConnected(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        callback?.onServiceDisconnected()
    }
}
