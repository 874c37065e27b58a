// Stand-in for the androidx value that ViewAnimatorProvider passes on; the app reads nothing of it.
package app.view.compat;

public final class ViewAnimatorCompat {
}
