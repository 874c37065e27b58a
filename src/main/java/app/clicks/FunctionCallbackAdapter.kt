package app.clicks

import android.support.v4.media.b_2

/**
 * Runs the same action for both c and h.
 */
class FunctionCallbackAdapter(private val action: () -> Unit) : b_2() {
    override fun c() {
        action()
    }

    override fun h() {
        action()
    }
}
