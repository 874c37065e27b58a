package dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that the shared web listener can cancel.
 */
public class CancelableDialog extends Dialog {

    public CancelableDialog(Context context) {
        super(context);
    }
}
