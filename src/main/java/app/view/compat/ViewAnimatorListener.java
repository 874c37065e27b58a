package app.view.compat;

import android.view.View;

/**
 * Animation callbacks that receive the animated view instead of the Animator.
 */
public interface ViewAnimatorListener {

    /**
     * Called when the animation starts.
     */
    void onAnimationStart(View view);


    /**
     * Called when the animation ends.
     */
    void onAnimationEnd(View view);


    /**
     * Called when the animation is canceled.
     */
    void onAnimationCancel(View view);
}
