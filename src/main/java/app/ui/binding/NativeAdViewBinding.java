package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravirex.hellotranslator.R;
import com.bravirex.hellotranslator.activity.shadowlayout.ShadowLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import util.ViewUtils;

/**
 * Binding for the native ad layout. Both rootView and adView are NativeAdView fields.
 */
public final class NativeAdViewBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView headlineText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final MediaView mediaView;

    /**
     * actionText takes rewardView, bodyText takes subContentView, headlineText takes
     * titleTextView, and iconImage takes adAppIcon.
     */
    public NativeAdViewBinding(@NonNull NativeAdView rootView, @NonNull NativeAdView nativeAdViewId,
                               @NonNull ImageView adAppIcon, @NonNull ShadowLayout adVotePanel, @NonNull ShadowLayout ratingLayoutContainer, @NonNull ConstraintLayout mainContentLayout, @NonNull MediaView mediaView, @NonNull TextView rewardView, @NonNull TextView subContentView,
                               @NonNull TextView ratingTextCategory, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.adView = nativeAdViewId;
        this.iconImage = adAppIcon;
        this.mediaView = mediaView;
        this.headlineText = titleTextView;
        this.bodyText = subContentView;
        this.actionText = rewardView;
    }

    @NonNull
    public static NativeAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws ClassCastException if the layout's root is not a NativeAdView.
        NativeAdView nativeAdViewId = (NativeAdView) root;
        // id always names the lookup in progress, so the error below reports exactly the view that
        // was missing.
        int id = R.id.ivIcon;
        // Each failed lookup breaks out of this block to the error path. Reaching the return means
        // every required view was found.
        missing:
        {
            ImageView adAppIcon = (ImageView) ViewUtils.findChildViewById(root, R.id.ivIcon);
            if (adAppIcon == null) {
                break missing;
            }

            id = R.id.layoutAction;
            ShadowLayout adVotePanel = (ShadowLayout) ViewUtils.findChildViewById(root, R.id.layoutAction);
            if (adVotePanel == null) {
                break missing;
            }

            id = R.id.layoutFlag;
            ShadowLayout ratingLayoutContainer = (ShadowLayout) ViewUtils.findChildViewById(root, R.id.layoutFlag);
            if (ratingLayoutContainer == null) {
                break missing;
            }

            id = R.id.layoutText;
            ConstraintLayout mainContentLayout = (ConstraintLayout) ViewUtils.findChildViewById(root, R.id.layoutText);
            if (mainContentLayout == null) {
                break missing;
            }

            id = R.id.mv;
            MediaView mediaView = (MediaView) ViewUtils.findChildViewById(root, R.id.mv);
            if (mediaView == null) {
                break missing;
            }

            id = R.id.tvAction;
            TextView rewardView = (TextView) ViewUtils.findChildViewById(root, R.id.tvAction);
            if (rewardView == null) {
                break missing;
            }

            id = R.id.tvBody;
            TextView subContentView = (TextView) ViewUtils.findChildViewById(root, R.id.tvBody);
            if (subContentView == null) {
                break missing;
            }

            id = R.id.tvFlag;
            TextView ratingTextCategory = (TextView) ViewUtils.findChildViewById(root, R.id.tvFlag);
            if (ratingTextCategory == null) {
                break missing;
            }

            id = R.id.tvHeadline;
            TextView titleTextView = (TextView) ViewUtils.findChildViewById(root, R.id.tvHeadline);
            if (titleTextView == null) {
                break missing;
            }

            // The same root is passed twice, as rootView and as adView.
            return new NativeAdViewBinding((NativeAdView) root, nativeAdViewId, adAppIcon, adVotePanel, ratingLayoutContainer, mainContentLayout, mediaView, rewardView, subContentView, ratingTextCategory, titleTextView);
        }

        // getResourceName turns the numeric id into its resource name for the message. It throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The ad view, as the screens' slot code names it. */
    @NonNull
    public NativeAdView getAdV() {
        return adView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
