// Stand-in for androidx's ViewCompat as app.view.compat names it: the animators handed out per view.
package app.view.compat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap<View, ViewPropertyAnimatorWrapper> viewAnimators = new WeakHashMap<>();

    private ViewCompat() {
    }
}
