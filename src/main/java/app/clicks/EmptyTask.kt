package app.clicks

import android.support.v4.media.b_2

/**
 * Overrides d() with nothing to do, and the other hooks keep their inherited behavior.
 */
class EmptyTask : b_2() {
    override fun d() {
        // No-op
    }
}
