/*
 * Moves the HomeWebActivity web view one page forward in its history and, when that happens while
 * the home screen is shown, hides the home container and shows the web container.
 */
package app.clicks;

import android.view.View;

import app.media.Preconditions;
import com.bravirex.hellotranslator.activity.HomeWebActivity;

public final class ForwardClickListener implements View.OnClickListener {
    public final HomeWebActivity activity;

    public ForwardClickListener(HomeWebActivity homeWebActivity) {
        this.activity = homeWebActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeWebActivity activity = this.activity;
        Preconditions.checkParameterIsNotNull(activity, "this$0");
        // With no forward history the click does nothing, and both containers keep their current
        // visibility.
        if (activity.getBinding().webView.canGoForward()) {
            activity.getBinding().webView.goForward();
            // Going forward from home must also swap containers, so the web container becomes the
            // one shown.
            if (activity.getBinding().webContainer.getVisibility() != View.VISIBLE) {
                activity.getBinding().homeContainer.setVisibility(View.GONE);
                activity.getBinding().webContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
