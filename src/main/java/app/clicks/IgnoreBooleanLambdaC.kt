package app.clicks

/**
 * Boolean callback that discards the status, for callers needing a non-null handler.
 */
object IgnoreBooleanLambdaC : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        // Ignore
    }
}
