/*
 * Builds and shows the overflow menu of HomeWebActivity as a full-width PopupWindow at the bottom
 * of the screen. It inflates view_menu_popup, looks up six required child views in a fixed order,
 * attaches the add-tab, copy, share, rate, terms and privacy listeners to them, and stores the
 * window in the activity's popupWindow field. Those listeners and the back-press listener later
 * read that same field to dismiss the menu, which is why the window is stored as soon as it is
 * created.
 */
package app.clicks;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.media.Preconditions;
import util.ViewUtils;
import com.bravirex.hellotranslator.R;
import com.bravirex.hellotranslator.activity.HomeWebActivity;

public final class MenuPopupClickListener implements View.OnClickListener {
    public final HomeWebActivity activity;

    public MenuPopupClickListener(HomeWebActivity homeWebActivity) {
        this.activity = homeWebActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeWebActivity activity = this.activity;
        Preconditions.checkParameterIsNotNull(activity, "this$0");
        // Each click creates a new window and overwrites the previous reference; an earlier window
        // is not dismissed here.
        activity.popupWindow = new PopupWindow(activity);
        PopupWindow popupWindow = activity.popupWindow;
        // The popup spans the full width.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated with a null parent, so the root keeps no layout params from a container and its
        // size comes from the popup.
        View menuView = LayoutInflater.from(activity).inflate(R.layout.view_menu_popup, null, false);
        // missingId always names the view being looked up next; when a lookup fails the nesting
        // falls through to the throw below with that id, e.g. a missing layoutRate leaves
        // missingId at R.id.layoutRate.
        int missingId = R.id.layoutAdd;
        LinearLayout addTabLayout = (LinearLayout) ViewUtils.findChildViewById(menuView, R.id.layoutAdd);
        if (addTabLayout != null) {
            missingId = R.id.layoutCopy;
            LinearLayout copyLayout = (LinearLayout) ViewUtils.findChildViewById(menuView, R.id.layoutCopy);
            if (copyLayout != null) {
                missingId = R.id.layoutRate;
                LinearLayout rateLayout = (LinearLayout) ViewUtils.findChildViewById(menuView, R.id.layoutRate);
                if (rateLayout != null) {
                    missingId = R.id.layoutShare;
                    LinearLayout shareLayout = (LinearLayout) ViewUtils.findChildViewById(menuView, R.id.layoutShare);
                    if (shareLayout != null) {
                        missingId = R.id.tvPolicy;
                        TextView privacyText = (TextView) ViewUtils.findChildViewById(menuView, R.id.tvPolicy);
                        if (privacyText != null) {
                            missingId = R.id.tvUsers;
                            TextView termsText = (TextView) ViewUtils.findChildViewById(menuView, R.id.tvUsers);
                            if (termsText != null) {
                                // The root of view_menu_popup must be a FrameLayout; any other
                                // root type fails this cast.
                                FrameLayout menuRoot = (FrameLayout) menuView;
                                addTabLayout.setOnClickListener(new TabAddClickListener(activity, 1));
                                copyLayout.setOnClickListener(new CopyTextClickListener(activity));
                                shareLayout.setOnClickListener(new ShareTextClickListener(activity));
                                // Kind 1 selects the store-page branch of RateAppClickListener,
                                // and kind 1 on OpenPrivacyClickListener the privacy page; both
                                // branches dismiss this popup.
                                rateLayout.setOnClickListener(new RateAppClickListener(activity, 1));
                                termsText.setOnClickListener(new OpenTermsClickListener(activity));
                                privacyText.setOnClickListener(new OpenPrivacyClickListener(activity, 1));
                                // setFlags replaces the previous flags, so both links end up
                                // underlined and anti-aliased.
                                termsText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                privacyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                popupWindow.setContentView(menuRoot);
                                // A background drawable is set together with outside touchability
                                // so that a touch outside the popup dismisses it.
                                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                popupWindow.setOutsideTouchable(true);
                                // dividerView supplies the window token; the position itself comes
                                // from the gravity, bottom and horizontally centred with no
                                // offset.
                                popupWindow.showAtLocation(activity.getBinding().dividerView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null; the message carries the resource
        // name of missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(menuView.getResources().getResourceName(missingId)));
    }
}
