package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View dividerView;

    public ProgressItemBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageView imageView5,
                               @NonNull ProgressBar progressBar,
                               @NonNull TextView textView,
                               @NonNull View view) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        // dividerView takes the plain View argument named view, while progressBar keeps its own
        // name.
        this.dividerView = view;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
