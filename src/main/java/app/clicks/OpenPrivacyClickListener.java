/*
 * Click listener that loads one of two fixed web addresses into HomeWebActivity through its static
 * loadUrl helper, with kind choosing which.
 */
package app.clicks;

import android.view.View;
import android.widget.PopupWindow;

import app.media.Preconditions;
import com.bravirex.hellotranslator.activity.HomeWebActivity;

public final class OpenPrivacyClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeWebActivity activity;

    public OpenPrivacyClickListener(HomeWebActivity homeWebActivity, int kind) {
        this.kind = kind;
        this.activity = homeWebActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 loads the mail address and touches no popup; any other kind, which the menu popup
        // uses with 1, loads the privacy page and then closes the menu popup.
        switch (this.kind) {
            case 0:
                HomeWebActivity homeActivity = this.activity;
                Preconditions.checkParameterIsNotNull(homeActivity, "this$0");
                HomeWebActivity.loadUrl(homeActivity, "https://mail.google.com");
                return;
            default:
                HomeWebActivity homeActivity2 = this.activity;
                Preconditions.checkParameterIsNotNull(homeActivity2, "this$0");
                HomeWebActivity.loadUrl(homeActivity2, "https://site.example/privacy");
                PopupWindow popupWindow = homeActivity2.popupWindow;
                // The check skips dismissal when no popup has been stored in the activity.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
        }
    }
}
