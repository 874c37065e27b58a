/*
 * Stores each of the twelve views passed to its constructor in a final field of the same name,
 * except layoutNative, which becomes adContainer. It does no inflating or id lookup of its own,
 * and getRoot() returns rootView, never contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bravirex.hellotranslator.activity.shadowlayout.ShadowLayout;

/**
 * Binding for the clean result screen (activity_web_result); WebResultActivity looks the views
 * up and passes the root twice, as rootView and as contentLayout. adContainer takes layoutNative.
 */
public final class ResultBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivGoBack;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final ShadowLayout layoutNativeBg;

    @NonNull
    public final CardView layoutShare;

    @NonNull
    public final CardView layoutText;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final AppCompatTextView ocrTv;

    @NonNull
    public final FrameLayout topBgHolder;

    @NonNull
    public final View topPlaceholder;

    @NonNull
    public final TextView tvCleanedInfo;

    /**
     * If the same RelativeLayout is passed as rootView and contentLayout, both fields point to one
     * view, and changes made through either show in the other.
     */
    public ResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGoBack,
                         @NonNull RelativeLayout contentLayout, @NonNull LinearLayout layoutNative,
                         @NonNull ShadowLayout layoutNativeBg, @NonNull CardView layoutShare,
                         @NonNull CardView layoutText, @NonNull RelativeLayout layoutTop,
                         @NonNull AppCompatTextView ocrTv, @NonNull FrameLayout topBgHolder,
                         @NonNull View topPlaceholder, @NonNull TextView tvCleanedInfo) {
        // Fields are set in the same order as the parameters, one to one, with no view left out.
        this.rootView = rootView;
        this.ivGoBack = ivGoBack;
        this.contentLayout = contentLayout;
        // Code reaching the native-ad slot must use adContainer; there is no layoutNative field.
        this.adContainer = layoutNative;
        this.layoutNativeBg = layoutNativeBg;
        this.layoutShare = layoutShare;
        this.layoutText = layoutText;
        this.layoutTop = layoutTop;
        this.ocrTv = ocrTv;
        this.topBgHolder = topBgHolder;
        this.topPlaceholder = topPlaceholder;
        this.tvCleanedInfo = tvCleanedInfo;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
