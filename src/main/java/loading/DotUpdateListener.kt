package loading

import android.animation.ValueAnimator
import com.bravirex.hellotranslator.widgets.PointLoadingView

/**
 * Each animation tick picks which dot is brightest and redraws.
 */
class DotUpdateListener(private val view: PointLoadingView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.colorMode = animation.animatedValue as Int
        view.invalidate()
    }
}
