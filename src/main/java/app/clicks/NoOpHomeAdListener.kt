package app.clicks

import app.ads.AdEventListener

/**
 * Set as the listener on home native ads. Its onAdShown() override does nothing.
 */
class NoOpHomeAdListener : AdEventListener {
    override fun onAdShown() {}
}
