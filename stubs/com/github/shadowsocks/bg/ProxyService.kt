// Stand-in for shadowsocks-android's com.github.shadowsocks.bg.ProxyService (the VPN core is not
// served): the proxy-mode service.
package com.github.shadowsocks.bg

import android.app.Service
import android.content.Intent

class ProxyService : Service() {
    private val data = BaseService.Data(this, "service-proxy")

    override fun onBind(intent: Intent) = data.binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = data.start()
}
