// Stand-in for shadowsocks-android's com.github.shadowsocks.database.Profile (the VPN core is not
// served): one server and how to reach it.
package com.github.shadowsocks.database

class Profile {
    var id: Long = 0
    var name: String? = ""
    var host: String = ""
    var remotePort: Int = 8388
    var password: String = ""
    var method: String = "chacha20-ietf-poly1305"
    var route: String = "all"
    var remoteDns: String = "dns.google"
    var proxyApps: Boolean = false
    var bypass: Boolean = false
    var udpdns: Boolean = false
    var ipv6: Boolean = false
    var metered: Boolean = false
    var individual: String = ""
    var plugin: String? = null
    var udpFallback: Long? = null
}
