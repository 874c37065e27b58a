package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravirex.hellotranslator.activity.shadowlayout.ShadowLayout;

/**
 * Item binding that keeps the root, flagIcon as iconImage, titleLabel as labelText and
 * appsRecycler as recyclerView.
 */
public final class ListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * flagIcon and scanIcon share a type, so swapping them at a call site compiles. Only flagIcon
     * ends up in iconImage.
     */
    public ListItemBinding(@NonNull ConstraintLayout rootView,
                           @NonNull Guideline guidelineCenter,
                           @NonNull AppCompatImageView flagIcon,
                           @NonNull ShadowLayout contentWrapper,
                           @NonNull AppCompatImageView scanIcon,
                           @NonNull TextView titleLabel,
                           @NonNull LinearLayoutCompat bottomActions,
                           @NonNull RecyclerView appsRecycler) {
        this.rootView = rootView;
        this.iconImage = flagIcon;
        this.labelText = titleLabel;
        this.recyclerView = appsRecycler;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
