// Stand-in for shadowsocks-android's com.github.shadowsocks.bg.VpnService (the VPN core is not
// served): the VPN-mode service; it builds no VPN interface.
package com.github.shadowsocks.bg

import android.content.Intent
import android.os.IBinder

class VpnService : android.net.VpnService() {
    private val data = BaseService.Data(this, "service-vpn")

    override fun onBind(intent: Intent): IBinder? =
        if (intent.action == SERVICE_INTERFACE) super.onBind(intent) else data.binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = data.start()
}
