/*
 * A stateless no-argument callback that does nothing, for places that require an action.
 */
package app.clicks

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
