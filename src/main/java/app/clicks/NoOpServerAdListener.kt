package app.clicks

import android.support.v4.media.b_2

/**
 * Set as the listener on server-screen native ads. Its d() override does nothing.
 */
class NoOpServerAdListener : b_2() {
    override fun d() {}
}
