/*
 * Click listener for HomeWebActivity with two behaviours chosen by kind. Kind 0 hands
 * OpenTranslateAction to the activity's runAfterAdGate; any other kind, which the menu popup uses
 * with 1, opens this app's store listing and then closes the menu popup.
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import app.media.Preconditions;
import com.bravirex.hellotranslator.activity.HomeWebActivity;

public final class RateAppClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeWebActivity activity;

    public RateAppClickListener(HomeWebActivity homeWebActivity, int kind) {
        this.kind = kind;
        this.activity = homeWebActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeWebActivity homeActivity = this.activity;
                Preconditions.checkParameterIsNotNull(homeActivity, "this$0");
                // The action is handed over rather than run here, so runAfterAdGate decides when
                // OpenTranslateAction executes.
                homeActivity.runAfterAdGate(new OpenTranslateAction(homeActivity));
                return;
            default:
                HomeWebActivity homeActivity2 = this.activity;
                Preconditions.checkParameterIsNotNull(homeActivity2, "this$0");
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The package name is appended after id=, so the link points at this app's own
                    // listing; the intent is started only when some installed activity resolves
                    // it.
                    intent.setData(Uri.parse("market://details?id=" + homeActivity2.getPackageName()));
                    if (intent.resolveActivity(homeActivity2.getPackageManager()) != null) {
                        homeActivity2.startActivity(intent);
                    } else {
                        // With no handler for the market scheme it falls back to the store's https
                        // page for the same package; if neither resolves, nothing is launched and
                        // no message is shown.
                        Intent webIntent = new Intent(Intent.ACTION_VIEW);
                        webIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + homeActivity2.getPackageName()));
                        if (webIntent.resolveActivity(homeActivity2.getPackageManager()) != null) {
                            homeActivity2.startActivity(webIntent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PopupWindow popupWindow = homeActivity2.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
        }
    }
}
