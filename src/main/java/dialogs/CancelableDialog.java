package dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that the shared web listener can cancel; DEFAULT_STATE is the state it starts in.
 */
public class CancelableDialog extends Dialog {
    public static final int DEFAULT_STATE = 0;

    public CancelableDialog(Context context) {
        super(context);
    }
}
