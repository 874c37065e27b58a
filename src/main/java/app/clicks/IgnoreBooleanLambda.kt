/*
 * Receives a Boolean status and discards it without any effect.
 */
package app.clicks

object IgnoreBooleanLambda : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        // Ignore
    }
}
