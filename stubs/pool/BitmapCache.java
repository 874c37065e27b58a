// Stand-in for glide's BitmapPool as the app's GIF code names it: takes bitmaps back for reuse.
package pool;

import android.graphics.Bitmap;

public interface BitmapCache {
    void put(Bitmap bitmap);
}
