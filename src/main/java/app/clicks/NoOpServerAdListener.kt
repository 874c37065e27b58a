package app.clicks

import app.ads.AdEventListener

/**
 * Set as the listener on server-screen native ads. Its d() override does nothing.
 */
class NoOpServerAdListener : AdEventListener {
    override fun onAdShown() {}
}
