package app.clicks;

import android.view.View;

import app.media.Preconditions;
import com.bravirex.hellotranslator.activity.HomeWebActivity;
import com.bravirex.hellotranslator.activity.VResultActivity;

/**
 * kind 0 opens the twitter.com address on a HomeWebActivity. Any other kind expects a
 * VResultActivity and passes VResultToRecognizeAction through its ad gate. A kind that doesn't match
 * the target throws ClassCastException.
 */
public final class OpenTwitterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OpenTwitterClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeWebActivity homeActivity = (HomeWebActivity) this.target;
                Preconditions.checkParameterIsNotNull(homeActivity, "this$0");
                HomeWebActivity.loadUrl(homeActivity, "https://twitter.com");
                return;
            default:
                VResultActivity resultActivity = (VResultActivity) this.target;
                Preconditions.checkParameterIsNotNull(resultActivity, "this$0");
                resultActivity.runAfterAdGate(new VResultToRecognizeAction(resultActivity));
                return;
        }
    }
}
