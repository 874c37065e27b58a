/*
 * Gives guide screen code typed access to the root, the skip and confirm shadow layouts and the
 * description and skip texts. The constructor is also handed the icon, content layout and title
 * views but stores none of them, so nothing reaches them through this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravirex.hellotranslator.activity.shadowlayout.ShadowLayout;

/**
 * Holds direct references to views of the guide layout. Each one is final and set once in the
 * constructor.
 */
public final class ActivityGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShadowLayout layoutSkip;

    @NonNull
    public final ShadowLayout layoutConfirm;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvSkip;

    /**
     * The views arrive already found by the caller; this class neither inflates a layout nor looks
     * up ids.
     */
    public ActivityGuideBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView ivIcon,
                                @NonNull ShadowLayout layoutConfirm,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull ShadowLayout layoutSkip,
                                @NonNull TextView tvDesc,
                                @NonNull TextView tvSkip,
                                @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.layoutSkip = layoutSkip;
        this.layoutConfirm = layoutConfirm;
        this.tvDesc = tvDesc;
        this.tvSkip = tvSkip;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
