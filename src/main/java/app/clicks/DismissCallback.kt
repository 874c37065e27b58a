package app.clicks

import app.bubble.BubbleBuilder

/**
 * Adapts a plain callback to the bubble listener. Only dismissal runs it, and preview is ignored.
 */
class DismissCallback(
    val callback: () -> Unit,
) : BubbleBuilder.Listener {

    override fun onPreview() {
        // No-op
    }

    override fun onDismiss() {
        callback.invoke()
    }
}
