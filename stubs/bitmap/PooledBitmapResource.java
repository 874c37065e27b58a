// Stand-in for glide's BitmapResource: a bitmap that goes back to its pool when recycled.
package bitmap;

import android.graphics.Bitmap;

import engine.CachedResource;

import pool.BitmapCache;

public final class PooledBitmapResource implements CachedResource<Bitmap> {
    private final Bitmap bitmap;
    private final BitmapCache bitmapPool;

    public PooledBitmapResource(Bitmap bitmap, BitmapCache bitmapPool) {
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public void recycle() {
        bitmapPool.put(bitmap);
    }
}
