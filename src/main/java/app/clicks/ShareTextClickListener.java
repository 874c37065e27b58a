/*
 * Shares the input field's text through the system share sheet as plain text and then closes the
 * menu popup that holds the share entry.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import app.media.Preconditions;
import com.bravirex.hellotranslator.activity.HomeWebActivity;

public final class ShareTextClickListener implements View.OnClickListener {
    public final HomeWebActivity activity;

    public ShareTextClickListener(HomeWebActivity homeWebActivity) {
        this.activity = homeWebActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeWebActivity activity = this.activity;
        Preconditions.checkParameterIsNotNull(activity, "this$0");
        String text = activity.getBinding().inputEditText.getText().toString();
        // Empty input opens no chooser, but the popup is still dismissed.
        if (text.length() > 0) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setType("text/plain");
            // Wrapping the intent in createChooser makes the chooser appear every time, even when
            // a default app for plain text has been set.
            activity.startActivity(Intent.createChooser(intent, ""));
        }
        PopupWindow popupWindow = activity.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
