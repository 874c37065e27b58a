package com.bravirex.hellotranslator.activity.shadowlayout

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The raised panel that the screens use for buttons and cards: a frame whose children sit on its
 * background, lifted by a small elevation.
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        elevation = 4 * resources.displayMetrics.density
    }

    /**
     * Outlines the panel with a line of this many pixels in the primary colour; 0 takes it away.
     */
    fun setStrokeWidth(width: Int) {
        foreground = GradientDrawable().apply { setStroke(width, context.getColor(com.bravirex.hellotranslator.R.color.primary)) }
    }
}
