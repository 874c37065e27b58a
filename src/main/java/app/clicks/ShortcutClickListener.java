/*
 * Click listener shared by three screens, with kind selecting both the target's class and the
 * action: kind 0 loads a fixed web address in HomeWebActivity, kind 1 creates a blank tab and
 * returns it from MultiTabActivity, and kind 2 queues VResultToTranslateAction behind
 * VResultActivity's runAfterAdGate. Other kinds do nothing.
 */
package app.clicks;

import android.view.View;

import app.media.Preconditions;
import com.bravirex.hellotranslator.activity.HomeWebActivity;
import com.bravirex.hellotranslator.activity.MultiTabActivity;
import com.bravirex.hellotranslator.activity.VResultActivity;
import com.bravirex.hellotranslator.beans.WebTabBean;
import app.hub.WebTabStore;

import java.util.ArrayList;

public final class ShortcutClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ShortcutClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The constructor accepts any Object, so a target whose class does not match kind shows up
        // only here, as ClassCastException.
        switch (this.kind) {
            case 0:
                HomeWebActivity homeActivity = (HomeWebActivity) this.target;
                Preconditions.checkParameterIsNotNull(homeActivity, "this$0");
                HomeWebActivity.loadUrl(homeActivity, "https://www.youtube.com/");
                return;
            case 1:
                MultiTabActivity tabActivity = (MultiTabActivity) this.target;
                Preconditions.checkParameterIsNotNull(tabActivity, "this$0");
                // The new tab takes the current time for both time fields and starts with an empty
                // list.
                WebTabBean webTabBean = new WebTabBean(System.currentTimeMillis(), System.currentTimeMillis(), new ArrayList<>());
                WebTabStore.getInstance().addTab(webTabBean);
                // The tab is added to the shared WebTabStore before it is handed back, so the
                // caller receives a tab the store already holds.
                tabActivity.returnSelectedTab(webTabBean);
                return;
            case 2:
                VResultActivity resultActivity = (VResultActivity) this.target;
                Preconditions.checkParameterIsNotNull(resultActivity, "this$0");
                resultActivity.runAfterAdGate(new VResultToTranslateAction(resultActivity));
                return;
            default:
                return;
        }
    }
}
