/*
 * Inflates activity_v_result and resolves each child view through find, which throws when one is
 * absent, so a layout that lacks any of these views fails as soon as inflate() is called. The
 * native-ad slot field is filled from the id layoutNative.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravirex.hellotranslator.R;
import com.bravirex.hellotranslator.activity.shadowlayout.ShadowLayout;

import util.ViewUtils;

/**
 * Views of the VPN result screen (activity_v_result); adContainer is the native-ad slot.
 */
public final class ActivityVResultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout layoutContainer;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ShadowLayout layoutOcr;

    @NonNull
    public final ShadowLayout layoutTranslate;

    private ActivityVResultBinding(View root) {
        // The root must be a LinearLayout or this cast throws ClassCastException.
        this.rootView = (LinearLayout) root;
        this.layoutContainer = find(root, R.id.layoutContainer);
        this.adContainer = find(root, R.id.layoutNative);
        this.ivState = find(root, R.id.ivState);
        this.tvState = find(root, R.id.tvState);
        this.tvName = find(root, R.id.tvName);
        this.layoutOcr = find(root, R.id.layoutOcr);
        this.layoutTranslate = find(root, R.id.layoutTranslate);
    }

    /** Fails with the view binding message when the layout lacks a required view. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = ViewUtils.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives the id's package:type/entry name for the message, and itself
            // throws Resources.NotFoundException if the id is not a known resource.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // T is erased, so the real type check is the cast at each assignment in the constructor; a
        // view of the wrong class throws ClassCastException there.
        return (T) view;
    }

    @NonNull
    public static ActivityVResultBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityVResultBinding(inflater.inflate(R.layout.activity_v_result, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
