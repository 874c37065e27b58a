/*
 * Swaps the scan-line image of the web-cleaning screen so it points the way a reversing animation
 * is moving.
 */
package app.clicks

import android.animation.Animator
import com.bravirex.hellotranslator.R
import com.bravirex.hellotranslator.activity.WebCleanActivity

class ScanLineAnimatorListener(private val activity: WebCleanActivity) : Animator.AnimatorListener {
    /**
     * False means the line is moving down; flipped on each repeat.
     */
    private var upward = false

    override fun onAnimationStart(animation: Animator) {
        // Start always shows the downward image, matching the initial false flag.
        activity.binding.scanLine.setImageResource(R.mipmap.ic_web_cleaning_line_down)
    }

    override fun onAnimationEnd(animation: Animator) {
        // No-op
    }

    override fun onAnimationCancel(animation: Animator) {
        // No-op
    }

    /**
     * The reversing animation changes direction on every repeat, and the image follows it.
     */
    override fun onAnimationRepeat(animation: Animator) {
        upward = !upward
        activity.binding.scanLine.setImageResource(if (upward) R.mipmap.ic_web_cleaning_line_up else R.mipmap.ic_web_cleaning_line_down)
    }
}
