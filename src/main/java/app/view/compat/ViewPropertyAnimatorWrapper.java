/*
 * Wraps a view's ViewPropertyAnimator while holding the view only weakly. Each setter fetches the
 * view, applies the change to view.animate() and returns this so calls can be chained. Once the
 * view has been garbage collected, every call becomes a no-op, but chaining still works. Because
 * view.animate() returns the view's single animator, settings made by earlier calls accumulate on
 * it.
 */
package app.view.compat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import java.lang.ref.WeakReference;

public final class ViewPropertyAnimatorWrapper {
    /**
     * A weak reference, so the wrapper does not keep the view from being garbage collected.
     */
    public WeakReference<View> viewRef;

    public ViewPropertyAnimatorWrapper(View view) {
        viewRef = new WeakReference<>(view);
    }


    public ViewPropertyAnimatorWrapper setAlpha(float alpha) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().alpha(alpha);
        }
        return this;
    }


    public void cancel() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }


    public ViewPropertyAnimatorWrapper setDuration(long duration) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
        return this;
    }


    public ViewPropertyAnimatorWrapper setListener(final ViewAnimatorListener listener) {
        View view = viewRef.get();
        if (view != null) {
            applyListener(view, listener);
        }
        return this;
    }

    /**
     * Adapts Animator callbacks to ViewAnimatorListener by passing the view instead of the
     * animator. A null listener removes any listener currently set.
     */
    public final void applyListener(final View view, final ViewAnimatorListener listener) {
        if (listener != null) {
            view.animate().setListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onAnimationStart(view);
                }


                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd(view);
                }


                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.onAnimationCancel(view);
                }
            });
        } else {
            // clear the listener
            view.animate().setListener(null);
        }
    }


    /**
     * A null listener clears the update listener; otherwise each animation frame calls back with
     * the view.
     */
    public ViewPropertyAnimatorWrapper setUpdateListener(final ViewPropertyAnimatorUpdateListener listener) {
        View view = viewRef.get();
        if (view != null) {
            ValueAnimator.AnimatorUpdateListener wrapped = null;

            if (listener != null) {
                wrapped = new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        listener.onAnimationUpdate(view);
                    }
                };
            }
            view.animate().setUpdateListener(wrapped);
        }
        return this;
    }


    public ViewPropertyAnimatorWrapper setTranslationY(float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().translationY(value);
        }
        return this;
    }
}
