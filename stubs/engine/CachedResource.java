// Stand-in for glide's Resource: a loaded value, recycled when no longer used.
package engine;

public interface CachedResource<Z> {
    Z get();

    void recycle();
}
