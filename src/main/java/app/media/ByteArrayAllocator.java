/*
 * Supplies byte buffers to a frame decoder: allocate takes an array from the byte-array pool when
 * one was given, and otherwise creates a new array of exactly the requested size.
 */
package app.media;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import gif.FrameDecoder;

public final class ByteArrayAllocator implements FrameDecoder.BufferProvider {

    public final BitmapPool bitmapPool;

    public final ArrayPool byteArrayPool;

    public ByteArrayAllocator(BitmapPool bitmapPool, ArrayPool byteArrayPool) {
        this.bitmapPool = bitmapPool;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public byte[] allocate(int size) {
        ArrayPool byteArrayPool = this.byteArrayPool;
        // A pooled array may be longer than size, since ArrayPool.get returns one at least that
        // long.
        return byteArrayPool == null
                ? new byte[size]
                : byteArrayPool.get(size, byte[].class);
    }
}
