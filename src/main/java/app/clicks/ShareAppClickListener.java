/*
 * Handles a click on the home screen by wrapping the activity in a ShareAppAction and handing it
 * to the activity's runAfterAdGate.
 */
package app.clicks;

import android.view.View;

import app.media.Preconditions;
import com.bravirex.hellotranslator.activity.HomeWebActivity;

public final class ShareAppClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; every click uses this same activity.
     */
    public final HomeWebActivity activity;

    public ShareAppClickListener(HomeWebActivity homeWebActivity) {
        this.activity = homeWebActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeWebActivity activity = this.activity;
        Preconditions.checkParameterIsNotNull(activity, "this$0");
        // The click runs ShareAppAction, passed through runAfterAdGate rather than started
        // directly.
        activity.runAfterAdGate(new ShareAppAction(activity));
    }
}
