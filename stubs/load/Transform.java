// Stand-in for glide's Transformation: changes a loaded resource, and keys the disk cache by how.
package load;

import android.content.Context;

import engine.CachedResource;

import java.security.MessageDigest;

public interface Transform<T> {
    CachedResource<T> transform(Context context, CachedResource<T> resource, int width, int height);

    void updateDiskCacheKey(MessageDigest messageDigest);
}
