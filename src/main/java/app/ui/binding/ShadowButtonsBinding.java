/*
 * Holds views for a layout with a native-ad slot and three ShadowLayout buttons. The binding is
 * built only through its constructor, so whoever calls it must already have found every view. Of
 * the eleven views passed in, six are kept: the root, the container, the native slot and the three
 * buttons.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravirex.hellotranslator.activity.shadowlayout.ShadowLayout;

/**
 * Keeps the root, the status-bar container, the native-ad slot and the three buttons in order.
 */
public final class ShadowButtonsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout layoutContainer;

    @NonNull
    public final LinearLayout layoutNative;

    @NonNull
    public final ShadowLayout layoutOcr;

    @NonNull
    public final ShadowLayout layoutTranslate;

    @NonNull
    public final ShadowLayout layoutV;

    /**
     * The icons, layoutPlaceholder and tvName are required by the signature but are not stored, so
     * callers cannot reach them through this binding.
     */
    public ShadowButtonsBinding(@NonNull LinearLayout rootView,
                                @NonNull ImageView ivOcr,
                                @NonNull ImageView ivTranslate,
                                @NonNull ImageView ivV,
                                @NonNull RelativeLayout layoutContainer,
                                @NonNull LinearLayout layoutNative,
                                @NonNull ShadowLayout layoutOcr,
                                @NonNull RelativeLayout layoutPlaceholder,
                                @NonNull ShadowLayout layoutTranslate,
                                @NonNull ShadowLayout layoutV,
                                @NonNull TextView tvName) {
        this.rootView = rootView;
        this.layoutContainer = layoutContainer;
        this.layoutNative = layoutNative;
        this.layoutOcr = layoutOcr;
        this.layoutTranslate = layoutTranslate;
        this.layoutV = layoutV;
    }

    /**
     * Returns the LinearLayout passed as the first constructor argument.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
