/*
 * Holds three views handed to its constructor: the root, contentLayout, and ivLine stored as
 * scanLine. ivCircle is accepted but not kept, so this binding gives no way to reach it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebCleanBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView scanLine;

    public ActivityWebCleanBinding(@NonNull LinearLayout rootView,
                                   @NonNull ImageView ivCircle,
                                   @NonNull ImageView ivLine,
                                   @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        // The only field named differently from its parameter.
        this.scanLine = ivLine;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
