/*
 * Starts the endless scan-line animation for a WebCleanActivity. run builds an ObjectAnimator on
 * the binding's scan line and stores it in the activity's animator field, where the activity can
 * reach it later. It then configures the animator and attaches a ScanLineAnimatorListener before
 * starting it.
 */
package app.clicks;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.animation.LinearInterpolator;

import app.media.Preconditions;

import com.bravirex.hellotranslator.activity.WebCleanActivity;

public final class ScanAnimationRunnable implements Runnable {

    public final WebCleanActivity activity;

    public ScanAnimationRunnable(WebCleanActivity activity) {
        this.activity = activity;
    }

    // Moves the scan line 167dp down and back, repeating forever.
    @Override
    public final void run() {
        WebCleanActivity webCleanActivity = this.activity;
        Preconditions.checkParameterIsNotNull(webCleanActivity, "this$0");
        // Converts 167dp to pixels, rounding to the nearest pixel by adding 0.5 before truncating:
        // density 2.0 gives 334.5, cast to 334; density 1.5 gives 251.0, cast to 251.
        webCleanActivity.animator = ObjectAnimator.ofFloat(
                webCleanActivity.getBinding().scanLine, "translationY", 0.0f,
                (float) ((int) (Resources.getSystem().getDisplayMetrics().density * 167.0f + 0.5f)));
        ObjectAnimator objectAnimator = webCleanActivity.animator;
        if (objectAnimator != null) {
            // REVERSE plays every other cycle backwards, so the line sweeps down and then back up.
            objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
            objectAnimator.setInterpolator(new LinearInterpolator());
            // Each one-way sweep lasts 1500 ms, so one full down-and-up pass takes 3000 ms.
            objectAnimator.setDuration(1500L);
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator.addListener(new ScanLineAnimatorListener(webCleanActivity));
            objectAnimator.start();
        }
    }
}
