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
 * Keeps the root, shareImageIcon, layoutSocial as contentLinear, and the three shadows in order.
 */
public final class ShadowButtonsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout shareImageIcon;

    @NonNull
    public final LinearLayout contentLinear;

    @NonNull
    public final ShadowLayout shadowFirst;

    @NonNull
    public final ShadowLayout shadowSecond;

    @NonNull
    public final ShadowLayout shadowThird;

    /** The main screen's names: the status-bar container and the VPN button. */
    @NonNull
    public final RelativeLayout leftImageContainer;

    @NonNull
    public final ShadowLayout guideView;

    /**
     * firstShadow, secondShadow and thirdShadow fill shadowFirst, shadowSecond and shadowThird.
     * All share one type, so swapping two at a call site compiles and swaps the fields.
     */
    public ShadowButtonsBinding(@NonNull LinearLayout rootView,
                                @NonNull ImageView imageBtnAi,
                                @NonNull ImageView mcmShareIcon,
                                @NonNull ImageView smsShareIcon,
                                @NonNull RelativeLayout shareImageIcon,
                                @NonNull LinearLayout layoutSocial,
                                @NonNull ShadowLayout firstShadow,
                                @NonNull RelativeLayout mcmIntentIcon,
                                @NonNull ShadowLayout secondShadow,
                                @NonNull ShadowLayout thirdShadow,
                                @NonNull TextView shareButtonText) {
        this.rootView = rootView;
        this.shareImageIcon = shareImageIcon;
        this.contentLinear = layoutSocial;
        this.shadowFirst = firstShadow;
        this.shadowSecond = secondShadow;
        this.shadowThird = thirdShadow;
        this.leftImageContainer = shareImageIcon;
        this.guideView = thirdShadow;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
