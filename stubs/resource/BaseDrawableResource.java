// Stand-in for glide's DrawableResource: a cached drawable with its size, prepared before drawing
// and recycled when no longer used.
package resource;

public abstract class BaseDrawableResource<T> {
    protected final T drawable;

    protected BaseDrawableResource(T drawable) {
        this.drawable = drawable;
    }

    public abstract void prepareDraw();

    public abstract int getSize();

    public abstract Class<T> getResourceClass();

    public abstract void recycleInternal();
}
