package util;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * View lookups for the hand-written bindings.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * The first view below root, root's own children first, whose id is id; null when there is
     * none.
     */
    @Nullable
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
