/*
 * Inflates the native-ad layout and binds its child views to fields, failing fast if any expected
 * view is absent. inflate inflates the layout, optionally attaches it, and casts the root to
 * NativeAdView. It then looks up each child in a fixed order; the first lookup that returns null
 * leaves the labeled block, and the id being tracked names the missing view in the thrown
 * exception. Only the root, icon, media view and three texts are kept; the other views are checked
 * for presence and then dropped. getRoot returns the same NativeAdView instance that adView holds.
 */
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
     * Takes eleven views in the order inflate passes them, but stores only seven fields;
     * layoutAction, layoutFlag, layoutText and tvFlag are accepted and not kept.
     */
    public NativeAdViewBinding(@NonNull NativeAdView rootView, @NonNull NativeAdView adView,
                               @NonNull ImageView ivIcon, @NonNull ShadowLayout layoutAction, @NonNull ShadowLayout layoutFlag, @NonNull ConstraintLayout layoutText, @NonNull MediaView mediaView, @NonNull TextView tvAction, @NonNull TextView tvBody,
                               @NonNull TextView tvFlag, @NonNull TextView tvHeadline) {
        this.rootView = rootView;
        this.adView = adView;
        this.iconImage = ivIcon;
        this.mediaView = mediaView;
        this.headlineText = tvHeadline;
        this.bodyText = tvBody;
        this.actionText = tvAction;
    }

    @NonNull
    public static NativeAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand afterward. As a result,
        // attachToParent set to true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root element must be a NativeAdView, or this cast throws
        // ClassCastException.
        NativeAdView adView = (NativeAdView) root;
        // id is updated just before each lookup, so after a break it still holds the id whose
        // lookup returned null. For example, if tvBody is absent, the break happens while id
        // equals R.id.tvBody.
        int id = R.id.ivIcon;
        // The end of this block is reached only by a break, so any code after it runs only when a
        // required view is missing.
        missing:
        {
            ImageView ivIcon = (ImageView) ViewUtils.findChildViewById(root, R.id.ivIcon);
            if (ivIcon == null) {
                break missing;
            }

            id = R.id.layoutAction;
            ShadowLayout layoutAction = (ShadowLayout) ViewUtils.findChildViewById(root, R.id.layoutAction);
            if (layoutAction == null) {
                break missing;
            }

            id = R.id.layoutFlag;
            ShadowLayout layoutFlag = (ShadowLayout) ViewUtils.findChildViewById(root, R.id.layoutFlag);
            if (layoutFlag == null) {
                break missing;
            }

            id = R.id.layoutText;
            ConstraintLayout layoutText = (ConstraintLayout) ViewUtils.findChildViewById(root, R.id.layoutText);
            if (layoutText == null) {
                break missing;
            }

            id = R.id.mv;
            MediaView mediaView = (MediaView) ViewUtils.findChildViewById(root, R.id.mv);
            if (mediaView == null) {
                break missing;
            }

            id = R.id.tvAction;
            TextView tvAction = (TextView) ViewUtils.findChildViewById(root, R.id.tvAction);
            if (tvAction == null) {
                break missing;
            }

            id = R.id.tvBody;
            TextView tvBody = (TextView) ViewUtils.findChildViewById(root, R.id.tvBody);
            if (tvBody == null) {
                break missing;
            }

            id = R.id.tvFlag;
            TextView tvFlag = (TextView) ViewUtils.findChildViewById(root, R.id.tvFlag);
            if (tvFlag == null) {
                break missing;
            }

            id = R.id.tvHeadline;
            TextView tvHeadline = (TextView) ViewUtils.findChildViewById(root, R.id.tvHeadline);
            if (tvHeadline == null) {
                break missing;
            }

            // The root is passed twice, so rootView and adView refer to the same object.
            return new NativeAdViewBinding(adView, adView, ivIcon, layoutAction, layoutFlag, layoutText, mediaView, tvAction, tvBody, tvFlag, tvHeadline);
        }

        // getResourceName turns the numeric id into its full resource name, which makes the
        // exception message readable.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
