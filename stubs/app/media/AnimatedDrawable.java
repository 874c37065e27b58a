// Stand-in for glide's GifDrawable: an animated GIF, whose frames its frame loader supplies.
package app.media;

import android.graphics.Bitmap;

public class AnimatedDrawable {
    public final State state;
    public boolean recycled;

    public AnimatedDrawable(FrameLoader frameLoader) {
        this.state = new State(frameLoader);
    }

    public Bitmap getFirstFrame() {
        return state.frameLoader.firstFrame;
    }

    /** Stops taking frames from the loader. */
    public void stop() {
        state.frameLoader.callbacks.remove(this);
    }

    public static final class State {
        public final FrameLoader frameLoader;

        State(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }
}
