package app.clicks

import android.support.v4.media.b_2

/**
 * Handler whose d does nothing.
 */
class EmptyNativeAdCallbackB : b_2() {
    override fun d() {
        // No-op
    }
}
