/*
 * Handles a click on the home screen by building an OpenServerAction for the activity and giving
 * it to the activity's runAfterAdGate.
 */
package app.clicks;

import android.view.View;

import app.media.Preconditions;
import com.bravirex.hellotranslator.activity.HomeWebActivity;

public final class OpenServerClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; every click acts on this same activity.
     */
    public final HomeWebActivity activity;

    public OpenServerClickListener(HomeWebActivity homeWebActivity) {
        this.activity = homeWebActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeWebActivity activity = this.activity;
        Preconditions.checkParameterIsNotNull(activity, "this$0");
        // OpenDialogAction is not run directly. It is handed to the activity's runAfterAdGate.
        activity.runAfterAdGate(new OpenServerAction(activity));
    }
}
