package app.clicks

import app.ads.AdEventListener

/**
 * A listener whose d() override does nothing.
 */
class NoOpAdListener : AdEventListener {
    override fun onAdShown() {}
}
