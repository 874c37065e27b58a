package app.clicks;

import android.content.Intent;
import android.view.View;

import app.media.Preconditions;
import com.bravirex.hellotranslator.activity.HomeWebActivity;
import com.bravirex.hellotranslator.activity.MultiTabActivity;

public final class OpenTabsClickListener implements View.OnClickListener {
    public final HomeWebActivity activity;

    public OpenTabsClickListener(HomeWebActivity homeWebActivity) {
        this.activity = homeWebActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeWebActivity activity = this.activity;
        Preconditions.checkParameterIsNotNull(activity, "this$0");
        // MultiTabActivity is launched through the activity's tabLauncher rather than
        // startActivity, so the picked tab comes back as the result.
        activity.tabLauncher.launch(new Intent(activity, MultiTabActivity.class));
    }
}
