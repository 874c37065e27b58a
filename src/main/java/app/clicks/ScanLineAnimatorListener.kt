package app.clicks

import android.animation.Animator
import com.bravirex.hellotranslator.R
import com.bravirex.hellotranslator.activity.WebCleanActivity

class ScanLineAnimatorListener(private val activity: WebCleanActivity) : Animator.AnimatorListener {
    /**
     * Each run starts with the downward line image.
     */
    override fun onAnimationStart(animation: Animator) {
        activity.mBinding.scanLine.setImageResource(R.mipmap.ic_web_cleaning_line_down)
    }

    override fun onAnimationEnd(animation: Animator) {
        // No-op
    }

    override fun onAnimationCancel(animation: Animator) {
        // No-op
    }

    /**
     * Every repeat sets the upward image; no shown callback sets the downward one again.
     */
    override fun onAnimationRepeat(animation: Animator) {
        activity.mBinding.scanLine.setImageResource(R.mipmap.ic_web_cleaning_line_up)
    }
}
