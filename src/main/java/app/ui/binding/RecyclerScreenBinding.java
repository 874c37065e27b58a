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
 * Keeps the root and five views, most under names that differ from their parameters.
 */
public final class RecyclerScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ConstraintLayout constraintContent;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    /**
     * backgroundImage takes bgTrending, constraintContent takes layoutTop, linearContent takes
     * logoIapHeader, recyclerView takes trendingRecycler, and textView takes tvTitleTranding.
     */
    public RecyclerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgTrending, @NonNull RelativeLayout layoutRoot, @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout logoIapHeader, @NonNull ShadowLayout trendingHeader, @NonNull RecyclerView trendingRecycler, @NonNull TextView tvTitleTranding) {
        this.rootView = rootView;
        this.backgroundImage = bgTrending;
        this.constraintContent = layoutTop;
        this.adContainer = logoIapHeader;
        this.recyclerView = trendingRecycler;
        this.textView = tvTitleTranding;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_multi_tab, null, false));
    }

    /**
     * Looks every view up by its id in activity_multi_tab; a missing one throws.
     */
    @NonNull
    public static RecyclerScreenBinding bind(@NonNull View rootView) {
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
