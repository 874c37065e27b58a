package base

/**
 * The server screen's interstitial callback: ServerReadyCheck, which goes on with the connect or
 * stop unless the 20 s wait already has.
 */
typealias ConnectAdCallback = app.clicks.ServerReadyCheck
