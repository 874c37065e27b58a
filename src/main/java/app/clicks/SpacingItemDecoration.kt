/*
 * Adds horizontal spacing between items, giving even positions right padding and odd positions
 * left padding.
 */
package app.clicks

import android.content.res.Resources
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        val displayMetrics = Resources.getSystem().displayMetrics
        val density = displayMetrics.density
        // 5.5 dp rounded to pixels; at density 2.0, 11.0 + 0.5 = 11.5, truncated to 11.
        val spacing = (density * 5.5f + 0.5f).toInt()
        if (itemPosition % 2 == 0) {
            outRect.right = spacing
        } else {
            outRect.left = spacing
        }
    }
}
