package app.clicks

import android.animation.ValueAnimator
import com.bravirex.hellotranslator.activity.HomeWebActivity

/**
 * Passes each value of the home screen's progress animation on to its progress state.
 */
class ProgressUpdateListener(private val activity: HomeWebActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.progressState.value = animation.animatedValue as Int
    }
}
