/*
 * Loads the terms page into HomeWebActivity through loadUrl and then closes the menu popup that
 * holds the terms link.
 */
package app.clicks;

import android.view.View;
import android.widget.PopupWindow;

import app.media.Preconditions;
import com.bravirex.hellotranslator.activity.HomeWebActivity;

public final class OpenTermsClickListener implements View.OnClickListener {
    public final HomeWebActivity activity;

    public OpenTermsClickListener(HomeWebActivity homeWebActivity) {
        this.activity = homeWebActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeWebActivity activity = this.activity;
        Preconditions.checkParameterIsNotNull(activity, "this$0");
        HomeWebActivity.loadUrl(activity, "https://site.example/terms");
        PopupWindow popupWindow = activity.popupWindow;
        // Loading happens before dismissal, and a missing popup only skips the second step.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
