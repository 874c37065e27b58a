package state

typealias VpnState = vpn.VpnState
