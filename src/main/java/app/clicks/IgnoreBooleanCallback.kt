/*
 * Shared (Boolean) -> Unit that throws the result away, for callers that need no completion
 * handling.
 */
package app.clicks

object IgnoreBooleanCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {}
}
