/*
 * Dispatches a click by the type set at construction: 0 loads a fixed address in a
 * HomeWebActivity, 1 finishes the target WebResultActivity, and any other value cancels the target
 * CancelableDialog.
 */
package app.clicks;

import android.app.Activity;
import android.view.View;

import app.media.Preconditions;

import com.bravirex.hellotranslator.activity.HomeWebActivity;
import com.bravirex.hellotranslator.activity.WebResultActivity;

import dialogs.CancelableDialog;

// One listener class shared by several views; the type picks the action.
public final class WebSwitchClickListener implements View.OnClickListener {

    public final int type;

    /**
     * Held as Object; each branch casts it, so pairing a type with the wrong target class throws
     * ClassCastException on click.
     */
    public final Object target;

    public WebSwitchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HomeWebActivity homeActivity = (HomeWebActivity) this.target;
                Preconditions.checkParameterIsNotNull(homeActivity, "this$0");
                HomeWebActivity.loadUrl(homeActivity, "https://www.amazon.com");
                return;
            case 1:
                // The cast still checks for WebResultActivity, even though only Activity.finish is
                // called afterwards.
                Activity resultActivity = (WebResultActivity) this.target;
                Preconditions.checkParameterIsNotNull(resultActivity, "this$0");
                resultActivity.finish();
                return;
            default:
                CancelableDialog dialog = (CancelableDialog) this.target;
                Preconditions.checkParameterIsNotNull(dialog, "this$0");
                dialog.cancel();
                return;
        }
    }
}
