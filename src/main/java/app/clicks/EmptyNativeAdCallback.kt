package app.clicks

import android.support.v4.media.b_2

/**
 * Handler whose d does nothing.
 */
class EmptyNativeAdCallback : b_2() {
    override fun d() {
        // No-op
    }
}
