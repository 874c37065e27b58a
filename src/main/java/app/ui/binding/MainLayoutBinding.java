package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravirex.hellotranslator.activity.shadowlayout.ShadowLayout;

/**
 * Holds direct references to views of the main layout. Each one is final and set once in the
 * constructor.
 */
public final class MainLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShadowLayout bottomShadow;

    @NonNull
    public final ShadowLayout topShadow;

    @NonNull
    public final TextView titleText;

    /** The guide screen's names for its skip button, go button and skip text. */
    @NonNull
    public final ShadowLayout layoutSkip;

    @NonNull
    public final ShadowLayout layoutConfirm;

    @NonNull
    public final TextView tvSkip;

    /**
     * Three parameters share the ShadowLayout or TextView types, so swapped arguments still
     * compile. Which field each one fills is set by the assignments below.
     */
    public MainLayoutBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ImageView bottomLeftImage,
                             @NonNull ShadowLayout topShadow,
                             @NonNull ConstraintLayout mainContainer,
                             @NonNull ShadowLayout bottomShadow,
                             @NonNull TextView titleText,
                             @NonNull TextView textView,
                             @NonNull TextView bottomBarText) {
        this.rootView = rootView;
        this.topShadow = topShadow;
        this.bottomShadow = bottomShadow;
        this.titleText = titleText;
        this.layoutSkip = bottomShadow;
        this.layoutConfirm = topShadow;
        this.tvSkip = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
