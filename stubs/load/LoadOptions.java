// Stand-in for glide's Options: the options of a load; the app reads none.
package load;

public final class LoadOptions {
}
