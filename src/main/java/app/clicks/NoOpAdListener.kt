package app.clicks

import android.support.v4.media.b_2

/**
 * A listener whose d() override does nothing.
 */
class NoOpAdListener : b_2() {
    override fun d() {}
}
