/*
 * Copies the text of the activity's input field to the system clipboard as plain text, confirms
 * with a toast, and then closes the menu popup that holds the copy entry.
 */
package app.clicks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.media.Preconditions;
import com.bravirex.hellotranslator.activity.HomeWebActivity;

public final class CopyTextClickListener implements View.OnClickListener {
    public final HomeWebActivity activity;

    public CopyTextClickListener(HomeWebActivity homeWebActivity) {
        this.activity = homeWebActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeWebActivity activity = this.activity;
        Preconditions.checkParameterIsNotNull(activity, "this$0");
        String text = activity.getBinding().inputEditText.getText().toString();
        // Empty input copies nothing and shows no toast, but the popup below is still dismissed.
        if (text.length() > 0) {
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Content:", text);
            // If no clipboard service is returned, the copy is skipped, yet the toast on the next
            // step still appears.
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(clip);
            }
            Toast.makeText(activity, "Copy successfully", Toast.LENGTH_SHORT).show();
        }
        // Dismissal runs on every path, whether or not anything was copied.
        PopupWindow popupWindow = activity.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
