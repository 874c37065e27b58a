package app.clicks

import app.ads.AdEventListener

/**
 * A listener whose onAdShown() override does nothing.
 */
class NoOpAdListener : AdEventListener {
    override fun onAdShown() {}
}
