// Stand-in for glide's GifFrameLoader: holds a GIF's decoder and first frame, and the glide
// targets of the frames it loads after it.
package app.media;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

import gif.FrameDecoder;

import java.util.ArrayList;
import java.util.List;

public class FrameLoader {
    public final FrameDecoder decoder;
    public final RequestManager requestManager;
    public final BitmapPool bitmapPool;
    /** The drawables taking frames from this loader. */
    public final List<Object> callbacks = new ArrayList<>();
    public Bitmap firstFrame;
    public int firstFrameSize;
    public boolean running;
    public boolean cleared;
    public FrameTarget current;
    public FrameTarget next;
    public FrameTarget pendingTarget;
    private Transformation<Bitmap> transformation;

    public FrameLoader(FrameDecoder decoder, RequestManager requestManager, BitmapPool bitmapPool) {
        this.decoder = decoder;
        this.requestManager = requestManager;
        this.bitmapPool = bitmapPool;
    }

    /** Sets the transform for the later frames and the first frame it gave. */
    public void setFrameTransformation(Transformation<Bitmap> transformation, Bitmap firstFrame) {
        this.transformation = transformation;
        this.firstFrame = firstFrame;
        this.firstFrameSize = Util.getBitmapByteSize(firstFrame);
    }

    /** The glide target a frame is loaded into. */
    public static final class FrameTarget extends CustomTarget<Bitmap> {
        private Bitmap frame;

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            frame = resource;
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            frame = null;
        }
    }
}
