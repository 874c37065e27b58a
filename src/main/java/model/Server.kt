package model

/**
 * One VPN server from the server list.
 */
class Server(val ip: String, val password: String, val name: String, val port: Int)
