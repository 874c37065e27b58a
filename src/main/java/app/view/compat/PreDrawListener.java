/*
 * runOnPreDraw registers the listener with the view's tree observer for pre-draw and with the view
 * for attach-state changes. On the first pre-draw it unregisters itself and then runs the action,
 * returning true so the frame still draws. Detaching from the window unregisters it without
 * running the action. The observer is cached because the view's observer can change, and removal
 * falls back to the current one if the cached observer is dead.
 */
package app.view.compat;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Objects;

/**
 * Runs an action once, on the next pre-draw, and then removes itself.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View view;
    public final Runnable action;
    /**
     * Refreshed on attach, and used for removal as long as it is still alive.
     */
    public ViewTreeObserver viewTreeObserver;

    public PreDrawListener(View view, Runnable action) {
        this.view = view;
        this.viewTreeObserver = view.getViewTreeObserver();
        this.action = action;
    }

    /**
     * Assigns a runnable to be executed during the next predraw.
     */
    public static PreDrawListener runOnPreDraw(final View view, final Runnable action) {
        Objects.requireNonNull(view, "view == null");
        final PreDrawListener onPreDrawListener =
                new PreDrawListener(view, action);
        view.getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);
        view.addOnAttachStateChangeListener(onPreDrawListener);
        return onPreDrawListener;
    }

    public void removeListeners() {
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        // Removing before running means a pre-draw triggered by the action itself cannot run the
        // action again.
        removeListeners();
        action.run();
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // After reattaching, the view may report a different observer, so the cached one is
        // replaced.
        viewTreeObserver = view.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // A detach before the first pre-draw cancels the pending action for good.
        removeListeners();
    }
}
