/*
 * Empties the input field of HomeWebActivity on click by setting inputEditText to an empty string;
 * nothing else in the activity, such as the popup or the web view, changes.
 */
package app.clicks;

import android.view.View;

import app.media.Preconditions;
import com.bravirex.hellotranslator.activity.HomeWebActivity;

public final class ClearTextClickListener implements View.OnClickListener {
    public final HomeWebActivity activity;

    public ClearTextClickListener(HomeWebActivity homeWebActivity) {
        this.activity = homeWebActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeWebActivity activity = this.activity;
        Preconditions.checkParameterIsNotNull(activity, "this$0");
        activity.getBinding().inputEditText.setText("");
    }
}
