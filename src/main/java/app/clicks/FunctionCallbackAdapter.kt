package app.clicks

import app.ads.AdEventListener

/**
 * Runs the same action for both c and h.
 */
class FunctionCallbackAdapter(private val action: () -> Unit) : AdEventListener {
    override fun onAdDismissed() {
        action()
    }

    override fun onAdFailedToShow() {
        action()
    }
}
