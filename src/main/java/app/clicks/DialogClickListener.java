/*
 * Click listener with two behaviours chosen by kind: kind 0 treats the target as a HomeWebActivity
 * and shows a TwoChoiceDialog built with NoOpAction and OpenCleanAction, while any other kind
 * treats it as a ServerActivity and calls its startConnect.
 */
package app.clicks;

import android.view.View;

import alerts.TwoChoiceDialog;
import app.media.Preconditions;
import com.bravirex.hellotranslator.activity.HomeWebActivity;
import com.bravirex.hellotranslator.activity.ServerActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each cast depends on kind matching the stored activity; a mismatched pair throws
        // ClassCastException when clicked.
        switch (this.kind) {
            case 0:
                HomeWebActivity homeActivity = (HomeWebActivity) this.target;
                Preconditions.checkParameterIsNotNull(homeActivity, "this$0");
                new TwoChoiceDialog(homeActivity, NoOpAction.INSTANCE, new OpenCleanAction(homeActivity)).dialog.getValue().show();
                return;
            default:
                ServerActivity serverActivity = (ServerActivity) this.target;
                Preconditions.checkParameterIsNotNull(serverActivity, "this$0");
                serverActivity.startConnect();
                return;
        }
    }
}
