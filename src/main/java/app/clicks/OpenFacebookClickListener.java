package app.clicks;

import android.view.View;

import app.media.Preconditions;
import com.bravirex.hellotranslator.activity.HomeWebActivity;

public final class OpenFacebookClickListener implements View.OnClickListener {
    public final HomeWebActivity activity;

    public OpenFacebookClickListener(HomeWebActivity homeWebActivity) {
        this.activity = homeWebActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeWebActivity activity = this.activity;
        Preconditions.checkParameterIsNotNull(activity, "this$0");
        // Opens the Facebook address through loadUrl. Unlike the menu entries, no popup is
        // dismissed here.
        HomeWebActivity.loadUrl(activity, "https://www.facebook.com");
    }
}
