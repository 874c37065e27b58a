/*
 * Keeps four of the eight views its constructor receives; three are renamed (indicatorIv,
 * nowLangTv and rvList are stored as iconImage, labelText and recyclerView), so usages are found
 * under the field names. The guideline, layoutHolder, nowLangIv and nowLayout arguments are
 * dropped and cannot be reached through this binding.
 */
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
 * Binding of the language list screen: keeps the root, the indicator icon as iconImage, the
 * current language's name as labelText and the list as recyclerView.
 */
public final class ActivityListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters after rootView are in alphabetical order of name, not field order; callers must
     * pass arguments by that position.
     */
    public ActivityListBinding(@NonNull ConstraintLayout rootView,
                               @NonNull Guideline guideline,
                               @NonNull AppCompatImageView indicatorIv,
                               @NonNull ShadowLayout layoutHolder,
                               @NonNull AppCompatImageView nowLangIv,
                               @NonNull TextView nowLangTv,
                               @NonNull LinearLayoutCompat nowLayout,
                               @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.iconImage = indicatorIv;
        this.labelText = nowLangTv;
        this.recyclerView = rvList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
