// Stand-in for the androidx view behaviour that ViewAnimatorCompatImpl implements: takes a value
// and returns the one to use.
package app.view.compat;

public interface ViewAnimatorProvider {
    ViewAnimatorCompat apply(ViewAnimatorCompat target);
}
