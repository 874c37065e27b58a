package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView scanLine;

    public SimpleItemBinding(@NonNull LinearLayout rootView,
                             @NonNull ImageView flagIcon,
                             @NonNull ImageView flagIconTrans,
                             @NonNull LinearLayout buttonFramingLayoutView) {
        this.rootView = rootView;
        this.contentLayout = buttonFramingLayoutView;
        // imageView takes flagIconTrans, the second ImageView argument, not flagIcon. Both share
        // one type, so their order at the call site matters.
        this.scanLine = flagIconTrans;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
