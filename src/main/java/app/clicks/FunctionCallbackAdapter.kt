package app.clicks

import app.ads.AdEventListener

/**
 * Runs the same action for both onAdDismissed and onAdFailedToShow.
 */
class FunctionCallbackAdapter(private val action: () -> Unit) : AdEventListener {
    override fun onAdDismissed() {
        action()
    }

    override fun onAdFailedToShow() {
        action()
    }
}
