/*
 * Click listener with two behaviours chosen by kind. Kind 0 sends GuideActivity on through
 * navigateToServer; any other kind, which the menu popup uses with 1, opens a blank tab in
 * HomeWebActivity by adding it to the shared WebTabStore, making it both the activity's mCurTab
 * and the store's current tab, resetting the web state, refreshing the tab count and closing the
 * menu.
 */
package app.clicks;

import android.view.View;
import android.widget.PopupWindow;

import app.hub.WebTabStore;
import app.media.Preconditions;
import com.bravirex.hellotranslator.activity.GuideActivity;
import com.bravirex.hellotranslator.activity.HomeWebActivity;
import com.bravirex.hellotranslator.beans.WebTabBean;

import java.util.ArrayList;

public final class TabAddClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TabAddClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                GuideActivity guideActivity = (GuideActivity) this.target;
                Preconditions.checkParameterIsNotNull(guideActivity, "this$0");
                guideActivity.navigateToServer();
                return;
            default:
                HomeWebActivity homeActivity = (HomeWebActivity) this.target;
                Preconditions.checkParameterIsNotNull(homeActivity, "this$0");
                // Both time fields take the current time and the tab starts with an empty list.
                WebTabBean webTabBean = new WebTabBean(System.currentTimeMillis(), System.currentTimeMillis(), new ArrayList<>());
                WebTabStore.getInstance().addTab(webTabBean);
                // The activity and the store end up pointing at the same tab object.
                homeActivity.mCurTab = webTabBean;
                WebTabStore webTabStore = WebTabStore.getInstance();
                WebTabBean webTabBean2 = homeActivity.mCurTab;
                if (webTabBean2 != null) {
                    webTabStore.setCurrentTab(webTabBean2);
                    // resetWebState and updateTabCount run only after the store already holds and
                    // points at the new tab, so anything they read from it sees the change.
                    homeActivity.resetWebState();
                    homeActivity.updateTabCount();
                    PopupWindow popupWindow = homeActivity.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        return;
                    }
                    return;
                }
                Preconditions.throwUninitializedProperty("mCurTab");
                throw null;
        }
    }
}
