/*
 * Inflates activity_multi_tab and binds its views by id. inflate creates the view tree with no
 * parent and passes its root to bind. bind casts the root to ConstraintLayout, fetches each child
 * with requireViewById, and feeds them positionally into the constructor. Of the eight views it
 * receives, the constructor keeps six; layoutRoot and layoutAdFrame are looked up only to confirm
 * they exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravirex.hellotranslator.R;
import com.bravirex.hellotranslator.activity.shadowlayout.ShadowLayout;

/**
 * Keeps the root and five views.
 */
public final class RecyclerScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAddTab;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvBack;

    /**
     * Parameter order must match the argument order in bind, because the ids are matched to views
     * by position alone.
     */
    public RecyclerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddTab, @NonNull RelativeLayout layoutRoot, @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout adContainer, @NonNull ShadowLayout layoutAdFrame, @NonNull RecyclerView recyclerView, @NonNull TextView tvBack) {
        this.rootView = rootView;
        this.ivAddTab = ivAddTab;
        this.layoutTop = layoutTop;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.tvBack = tvBack;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to resolve against.
        // Callers that need them must add the root themselves, for example through setContentView.
        return bind(inflater.inflate(R.layout.activity_multi_tab, null, false));
    }

    /**
     * Looks every view up by its id in activity_multi_tab; a missing one throws.
     */
    @NonNull
    public static RecyclerScreenBinding bind(@NonNull View rootView) {
        // requireViewById throws IllegalArgumentException when no descendant has the id. Its
        // generic return type is inferred from the matching constructor parameter, so a view of
        // the wrong class fails here with ClassCastException.
        return new RecyclerScreenBinding((ConstraintLayout) rootView,
                rootView.requireViewById(R.id.ivAddTab),
                rootView.requireViewById(R.id.layoutRoot),
                rootView.requireViewById(R.id.layoutTop),
                rootView.requireViewById(R.id.adContainer),
                rootView.requireViewById(R.id.layoutAdFrame),
                rootView.requireViewById(R.id.recyclerView),
                rootView.requireViewById(R.id.tvBack));
    }
}
