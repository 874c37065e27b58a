package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The answer to the VPN consent dialog. Nothing follows from it: once consent is given, the next
 * tap on the state view connects.
 */
public final class PrepareResultCallback implements ActivityResultCallback<ActivityResult> {
    public static final PrepareResultCallback INSTANCE = new PrepareResultCallback();

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
