package app.clicks

import app.ads.AdEventListener

/**
 * Overrides d() with nothing to do, and the other hooks keep their inherited behavior.
 */
class EmptyTask : AdEventListener {
    override fun onAdShown() {
        // No-op
    }
}
