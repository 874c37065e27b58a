/*
 * Ties the views of one tab row to fields. inflate creates the row from item_tab and can add it to
 * a parent. bind then finds each child by id and hands them all to the constructor. getRoot
 * returns the outer LinearLayout, so the row can be placed or removed as a whole.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravirex.hellotranslator.R;
import com.bravirex.hellotranslator.activity.shadowlayout.ShadowLayout;

/**
 * Binding for one tab of the tab screen (item_tab): its host line, remove button and thumbnail.
 */
public final class ItemTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout layoutTab;

    @NonNull
    public final TextView tvHost;

    @NonNull
    public final ImageView ivRemoveTab;

    @NonNull
    public final ShadowLayout layoutWebThumbnail;

    @NonNull
    public final ImageView ivWebThumbnail;

    public ItemTabBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout layoutTab,
                          @NonNull TextView tvHost, @NonNull ImageView ivRemoveTab,
                          @NonNull ShadowLayout layoutWebThumbnail, @NonNull ImageView ivWebThumbnail) {
        this.rootLayout = rootLayout;
        this.layoutTab = layoutTab;
        this.tvHost = tvHost;
        this.ivRemoveTab = ivRemoveTab;
        this.layoutWebThumbnail = layoutWebThumbnail;
        this.ivWebThumbnail = ivWebThumbnail;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns rootLayout, the same view that bind received.
        return rootLayout;
    }

    @NonNull
    public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false even when attaching, because inflate would otherwise
        // return the parent, and bind needs the item's own root.
        View root = inflater.inflate(R.layout.item_tab, parent, false);
        // When attachToParent is true, parent must be non-null, since it is used directly here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks every view up by its id in item_tab; a missing one throws.
     */
    @NonNull
    public static ItemTabBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ItemTabBinding((LinearLayout) rootView,
                rootView.requireViewById(R.id.layoutTab),
                rootView.requireViewById(R.id.tvHost),
                rootView.requireViewById(R.id.ivRemoveTab),
                rootView.requireViewById(R.id.layoutWebThumbnail),
                rootView.requireViewById(R.id.ivWebThumbnail));
    }
}
