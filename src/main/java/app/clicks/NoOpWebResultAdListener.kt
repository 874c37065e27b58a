package app.clicks

import app.ads.AdEventListener

/**
 * Overrides onAdShown() with nothing to do, and the other hooks keep their inherited behavior.
 */
class NoOpWebResultAdListener : AdEventListener {
    override fun onAdShown() {
        // No-op
    }
}
