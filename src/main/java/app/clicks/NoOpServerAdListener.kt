package app.clicks

import app.ads.AdEventListener

/**
 * Set as the listener on server-screen native ads. Its onAdShown() override does nothing.
 */
class NoOpServerAdListener : AdEventListener {
    override fun onAdShown() {}
}
