package vpn

import com.github.shadowsocks.bg.BaseService

/**
 * The VPN connection state is the core's own service state (Idle, Connecting, Connected, Stopping,
 * Stopped); state.VpnState and app.vpn.VpnState name it too.
 */
typealias VpnState = BaseService.State
