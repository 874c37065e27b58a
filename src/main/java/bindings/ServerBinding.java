/*
 * Holds the server screen's views as public fields for the activity and its helpers; getRoot
 * returns the LinearLayoutCompat root received first, so the whole screen can be set as content.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bravirex.hellotranslator.activity.shadowlayout.ShadowLayout;
import com.bravirex.hellotranslator.widgets.VStateView;

/**
 * Views of the server screen (activity_server); adContainer is the native-ad slot.
 */
public final class ServerBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final RelativeLayout layoutContainer;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final VStateView vStateView;

    public ServerBinding(@NonNull LinearLayoutCompat rootView, @NonNull ShadowLayout layoutBottom,
                         @NonNull RelativeLayout layoutContainer, @NonNull LinearLayout layoutNative,
                         @NonNull TextView tvTitle, @NonNull VStateView vStateView) {
        this.rootView = rootView;
        this.layoutContainer = layoutContainer;
        // The argument named layoutNative is stored as adContainer, so code that fills the ad slot
        // must read it under that name.
        this.adContainer = layoutNative;
        this.tvTitle = tvTitle;
        this.vStateView = vStateView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
