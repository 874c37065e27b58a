package app.state

/**
 * App-wide state set by the attribution callbacks.
 */
object AppState {
    /** Whether AppsFlyer reported this install as non-organic (af_status "Non-organic"). */
    var isNonOrganic = false
}
