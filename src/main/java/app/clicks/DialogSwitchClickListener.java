/*
 * Dispatches one click to one of three actions chosen by the integer type set at construction.
 * Type 0 loads a fixed address in a HomeWebActivity, and type 1 has a WebResultActivity pass a
 * FinishToTranslateAction to runAfterAdGate. Any other type closes a TwoChoiceDialog and runs its
 * second action.
 */
package app.clicks;

import alerts.TwoChoiceDialog;

import android.view.View;

import app.media.Preconditions;

import com.bravirex.hellotranslator.activity.HomeWebActivity;
import com.bravirex.hellotranslator.activity.WebResultActivity;

// One listener class shared by several views; the type picks the action.
public final class DialogSwitchClickListener implements View.OnClickListener {

    public final int type;

    /**
     * Held as Object and cast in each branch, so it must be the class its type expects or the
     * click throws ClassCastException.
     */
    public final Object target;

    public DialogSwitchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HomeWebActivity homeActivity = (HomeWebActivity) this.target;
                Preconditions.checkParameterIsNotNull(homeActivity, "this$0");
                HomeWebActivity.loadUrl(homeActivity, "https://www.yahoo.com/");
                return;
            case 1:
                WebResultActivity webResultActivity = (WebResultActivity) this.target;
                Preconditions.checkParameterIsNotNull(webResultActivity, "this$0");
                webResultActivity.runAfterAdGate(new FinishToTranslateAction(webResultActivity));
                return;
            default:
                TwoChoiceDialog choiceDialog = (TwoChoiceDialog) this.target;
                Preconditions.checkParameterIsNotNull(choiceDialog, "this$0");
                // The dialog is dismissed before invoke, so the second action runs with the dialog
                // already closed.
                choiceDialog.dialog.getValue().dismiss();
                choiceDialog.secondAction.invoke();
        }
    }
}
