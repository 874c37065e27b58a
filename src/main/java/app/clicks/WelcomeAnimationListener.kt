/*
 * Copies each animated integer into the welcome screen's progress value and runs the action when a
 * frame's value equals the target.
 */
package app.clicks

import android.animation.ValueAnimator
import com.bravirex.hellotranslator.activity.WelcomeActivity

class WelcomeAnimationListener(
    val activity: WelcomeActivity,
    val target: Int,
    val action: () -> Unit,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progressValue = animation.animatedValue as Int
        activity.progress.value = progressValue

        // This is exact equality, so the action runs only on a frame whose value matches target.
        if (progressValue == target) {
            action.invoke()
        }
    }
}
