/*
 * Turns a plain callback into a bubble visibility listener that runs the callback only when the
 * bubble is dismissed.
 */
package app.clicks

import bubble.BubbleBuilder

class DismissCallback(
    val callback: () -> Unit,
) : BubbleBuilder.OnVisibilityChangedListener {

    override fun onShown() {
        // No-op
    }

    override fun onDismiss() {
        callback.invoke()
    }
}
