/*
 * Handles a click on GuideActivity, choosing between closing it and moving on according to its
 * countdown field.
 */
package app.clicks;

import android.view.View;

import app.media.Preconditions;
import com.bravirex.hellotranslator.activity.GuideActivity;

public final class GuideSkipClickListener implements View.OnClickListener {
    public final GuideActivity activity;

    public GuideSkipClickListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GuideActivity activity = this.activity;
        Preconditions.checkParameterIsNotNull(activity, "this$0");
        // A countdown above zero only finishes the guide; at zero or below the activity moves on
        // through navigateToServer instead.
        if (activity.countdown > 0) {
            activity.finish();
        } else {
            activity.navigateToServer();
        }
    }
}
