/*
 * Handles a back press on HomeWebActivity by undoing the topmost state first: it closes an open
 * menu popup, else steps the web view back, else resets the web view when the home container is
 * hidden, and only on the home screen asks for a second press before exiting. The exit check
 * shares lastPressTime with the activity, which this listener both reads and writes.
 */
package app.clicks;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.media.Preconditions;
import com.bravirex.hellotranslator.R;
import com.bravirex.hellotranslator.activity.HomeWebActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final HomeWebActivity activity;

    public BackPressClickListener(HomeWebActivity homeWebActivity) {
        this.activity = homeWebActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeWebActivity activity = this.activity;
        Preconditions.checkParameterIsNotNull(activity, "this$0");
        PopupWindow popupWindow = activity.popupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        if (activity.getBinding().webView.canGoBack()) {
            activity.getBinding().webView.goBack();
            return;
        }
        // If the home container is not VISIBLE, resetWebState runs instead of exiting.
        if (activity.getBinding().homeContainer.getVisibility() != View.VISIBLE) {
            activity.resetWebState();
            return;
        }
        // Two presses at most 2000 ms apart close the activity; e.g. a press 1500 ms after the
        // stored time finishes, while one 2500 ms after shows the toast and restarts the window
        // from now.
        if (System.currentTimeMillis() - activity.lastPressTime <= 2000) {
            activity.finish();
        } else {
            Toast.makeText(activity, activity.getString(R.string.app_exit), Toast.LENGTH_SHORT).show();
            activity.lastPressTime = System.currentTimeMillis();
        }
    }
}
