package app.config

/**
 * The debug switch: with it on, every install takes the ad-referrer paths (interstitials at start
 * and behind the gates, the VPN entry). Off by default.
 */
object DebugConfig {
    @JvmField
    var enabled = false
}
