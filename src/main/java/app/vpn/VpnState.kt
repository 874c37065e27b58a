package app.vpn

typealias VpnState = vpn.VpnState
