package com.bravirex.hellotranslator.activity.shadowlayout

import android.content.Context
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
}
