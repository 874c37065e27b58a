package loading

import android.graphics.Paint

/**
 * Makes the smooth, filled paint PointLoadingView draws its dots with.
 */
object PaintInitializer : () -> Paint {
    override fun invoke() = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
}
