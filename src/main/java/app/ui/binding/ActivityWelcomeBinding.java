/*
 * Keeps the root, the progress bar and vCenter out of the five views its constructor receives;
 * ivIcon and tvName are accepted and dropped, so they are not reachable here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View vCenter;

    /**
     * After rootView, the parameters are in alphabetical order of name, which fixes the order
     * callers must pass them in.
     */
    public ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView ivIcon,
                                  @NonNull ProgressBar progressBar,
                                  @NonNull TextView tvName,
                                  @NonNull View vCenter) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.vCenter = vCenter;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
