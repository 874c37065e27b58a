/*
 * A single shared Boolean-to-Unit function that ignores its argument.
 */
package app.attribution

import kotlin.jvm.internal.Lambda

object BooleanIgnoringAction : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
