/*
 * A stateless (Boolean) -> Unit callback that ignores its flag and does nothing.
 */
package app.clicks

object IgnoreBooleanAction : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {}
}
