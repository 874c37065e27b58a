package app.clicks

import app.ads.AdEventListener

/**
 * Handler whose onAdShown does nothing.
 */
class NoOpVResultAdListener : AdEventListener {
    override fun onAdShown() {
        // No-op
    }
}
