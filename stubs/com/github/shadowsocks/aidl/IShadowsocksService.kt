// Stand-in for shadowsocks-android's AIDL interfaces com.github.shadowsocks.aidl.IShadowsocksService
// and IShadowsocksServiceCallback (the VPN core is not served). The services run in the app's own
// process here, so the service's binder implements the interface directly.
package com.github.shadowsocks.aidl

interface IShadowsocksService {
    /** The ordinal of the service's BaseService.State. */
    val state: Int
    fun registerCallback(cb: IShadowsocksServiceCallback)
}

interface IShadowsocksServiceCallback {
    fun stateChanged(state: Int, profileName: String?, msg: String?)
}
