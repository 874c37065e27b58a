package loading

/**
 * The gap in pixels between two of PointLoadingView's dots.
 */
object SpacingInitializer : () -> Int {
    override fun invoke() = 10
}
