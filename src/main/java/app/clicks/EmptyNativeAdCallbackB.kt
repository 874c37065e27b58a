package app.clicks

import app.ads.AdEventListener

/**
 * Handler whose d does nothing.
 */
class EmptyNativeAdCallbackB : AdEventListener {
    override fun onAdShown() {
        // No-op
    }
}
