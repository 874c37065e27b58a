package app.view.compat;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Shared stateless provider that returns its argument as is.
 */
public final class ViewAnimatorCompatImpl implements ViewAnimatorProvider {
    public static final ViewAnimatorCompatImpl INSTANCE = new ViewAnimatorCompatImpl();

    @Override
    public final ViewAnimatorCompat apply(ViewAnimatorCompat target) {
        // Hands the given value back unchanged.
        WeakHashMap<View, ViewPropertyAnimatorWrapper> animators = ViewCompat.viewAnimators;
        return target;
    }
}
