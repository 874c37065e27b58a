/*
 * Applies a bitmap Transformation to an animated drawable. transform runs the wrapped
 * transformation on the first frame only, hands both the wrapped transformation and the resulting
 * bitmap to the drawable's frame loader, and returns the input resource itself. equals, hashCode
 * and updateDiskCacheKey all delegate to the wrapped transformation, so two instances around equal
 * transformations match in caches.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;
import java.util.Objects;

public class FrameTransformation implements Transformation<AnimatedDrawable> {

    public final Transformation<Bitmap> wrapped;

    public FrameTransformation(Transformation<Bitmap> transform) {
        Objects.requireNonNull(transform, "Argument must not be null");
        this.wrapped = transform;
    }

    @Override
    public Resource<AnimatedDrawable> transform(Context context, Resource<AnimatedDrawable> resource, int width, int height) {
        AnimatedDrawable drawable = resource.get();
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap firstFrame = drawable.getFirstFrame();

        BitmapResource bitmapResource = new BitmapResource(firstFrame, bitmapPool);
        Resource<Bitmap> transformed = this.wrapped.transform(context, bitmapResource, width, height);
        // When the wrapped transformation produced a new resource, the temporary wrapper around
        // the original first frame is recycled, which returns that bitmap to the pool; when it
        // returned the same wrapper, the bitmap is still in use and is kept.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        Bitmap bitmap = transformed.get();
        drawable.state.frameLoader.setFrameTransformation(this.wrapped, bitmap);
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FrameTransformation) {
            return this.wrapped.equals(((FrameTransformation) obj).wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }
}
