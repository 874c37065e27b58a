/*
 * Wraps an AnimatedDrawable as a cache resource. It reports the drawable's memory cost from its
 * frame loader and prepares the first frame for drawing. On recycle it stops playback and tears
 * down the frame loader's state.
 */
package app.media;

import android.graphics.Bitmap;

import resource.BaseDrawableResource;

public class DrawableResource extends BaseDrawableResource<AnimatedDrawable> {

    public DrawableResource(AnimatedDrawable animatedDrawable) {
        super(animatedDrawable);
    }

    @Override
    public void prepareDraw() {
        ((AnimatedDrawable) this.drawable).getFirstFrame().prepareToDraw();
    }

    @Override
    public int getSize() {
        FrameLoader frameLoader = ((AnimatedDrawable) this.drawable).state.frameLoader;
        // The cost is the decoder's byte size plus the first frame's size; for example, 40000 and
        // 10000 report 50000.
        return frameLoader.decoder.getByteSize() + frameLoader.firstFrameSize;
    }

    @Override
    public Class<AnimatedDrawable> getResourceClass() {
        return AnimatedDrawable.class;
    }

    @Override
    public void recycleInternal() {
        ((AnimatedDrawable) this.drawable).stop();
        AnimatedDrawable gifDrawable = ((AnimatedDrawable) this.drawable);
        gifDrawable.recycled = true;
        FrameLoader frameLoader = gifDrawable.state.frameLoader;
        // Callbacks are dropped and the first-frame bitmap goes back to the bitmap pool. Each of
        // current, next and pendingTarget that is set is cleared through the request manager and
        // then nulled, so none is cleared twice. Last, the decoder is cleared and the loader
        // marked cleared.
        frameLoader.callbacks.clear();
        Bitmap bitmap = frameLoader.firstFrame;
        if (bitmap != null) {
            frameLoader.bitmapPool.put(bitmap);
            frameLoader.firstFrame = null;
        }
        frameLoader.running = false;
        FrameLoader.FrameTarget currentTarget = frameLoader.current;
        if (currentTarget != null) {
            frameLoader.requestManager.clear(currentTarget);
            frameLoader.current = null;
        }
        FrameLoader.FrameTarget nextTarget = frameLoader.next;
        if (nextTarget != null) {
            frameLoader.requestManager.clear(nextTarget);
            frameLoader.next = null;
        }
        FrameLoader.FrameTarget pendingTarget = frameLoader.pendingTarget;
        if (pendingTarget != null) {
            frameLoader.requestManager.clear(pendingTarget);
            frameLoader.pendingTarget = null;
        }
        frameLoader.decoder.clear();
        frameLoader.cleared = true;
    }
}
