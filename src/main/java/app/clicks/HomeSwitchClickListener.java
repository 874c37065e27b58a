/*
 * Dispatches a click by the type set at construction: 0 loads a fixed address in a
 * HomeWebActivity, and every other value makes a MultiTabActivity return its currently selected
 * tab.
 */
package app.clicks;

import android.view.View;

import app.media.Preconditions;

import com.bravirex.hellotranslator.activity.HomeWebActivity;
import com.bravirex.hellotranslator.activity.MultiTabActivity;

// One listener class shared by several views; the type picks the action.
public final class HomeSwitchClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    /**
     * Accepts any BaseActivity, but onClick casts it to HomeWebActivity for type 0 and to
     * MultiTabActivity otherwise, so a mismatched activity fails with ClassCastException on click.
     */
    public HomeSwitchClickListener(BaseActivity activity, int type) {
        this.type = type;
        this.target = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HomeWebActivity homeActivity = (HomeWebActivity) this.target;
                Preconditions.checkParameterIsNotNull(homeActivity, "this$0");
                HomeWebActivity.loadUrl(homeActivity, "https://www.instagram.com/");
                return;
            default:
                MultiTabActivity tabActivity = (MultiTabActivity) this.target;
                Preconditions.checkParameterIsNotNull(tabActivity, "this$0");
                tabActivity.returnSelectedTab(tabActivity.getSelectedTab());
                return;
        }
    }
}
