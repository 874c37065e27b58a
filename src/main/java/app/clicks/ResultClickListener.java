/*
 * Click listener whose kind selects both the target activity and the action it queues behind that
 * activity's runAfterAdGate: kind 0 hands OpenRecognizeAction to a HomeWebActivity, and any other
 * kind hands ShareResultAction to a WebResultActivity.
 */
package app.clicks;

import android.view.View;

import app.media.Preconditions;
import com.bravirex.hellotranslator.activity.HomeWebActivity;
import com.bravirex.hellotranslator.activity.WebResultActivity;

public final class ResultClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ResultClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The listener never runs an action itself, and each action is built around the same
        // activity that gates it. A kind that does not match the stored activity's class throws
        // ClassCastException on click.
        switch (this.kind) {
            case 0:
                HomeWebActivity homeActivity = (HomeWebActivity) this.target;
                Preconditions.checkParameterIsNotNull(homeActivity, "this$0");
                homeActivity.runAfterAdGate(new OpenRecognizeAction(homeActivity));
                return;
            default:
                WebResultActivity webResultActivity = (WebResultActivity) this.target;
                Preconditions.checkParameterIsNotNull(webResultActivity, "this$0");
                webResultActivity.runAfterAdGate(new ShareResultAction(webResultActivity));
                return;
        }
    }
}
