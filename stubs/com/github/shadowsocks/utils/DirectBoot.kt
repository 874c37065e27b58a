// Stand-in for shadowsocks-android's com.github.shadowsocks.utils.DirectBoot (the VPN core is not
// served).
package com.github.shadowsocks.utils

object DirectBoot {
    /** Saves traffic counted while the device was locked: this stand-in counts no traffic, so there is none. */
    fun flushTrafficStats() {
    }
}
