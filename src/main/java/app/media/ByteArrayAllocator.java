package app.media;

import gif.FrameDecoder;

import pool.ArrayCache;
import pool.BitmapCache;

public final class ByteArrayAllocator implements FrameDecoder.BufferProvider {

    public final BitmapCache bitmapPool;

    public final ArrayCache byteArrayPool;

    public ByteArrayAllocator(BitmapCache bitmapPool, ArrayCache byteArrayPool) {
        this.bitmapPool = bitmapPool;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public byte[] allocate(int size) {
        ArrayCache byteArrayPool = this.byteArrayPool;
        // With no array pool, each call allocates a fresh array of exactly size bytes. Otherwise
        // the pool supplies the array.
        return byteArrayPool == null
                ? new byte[size]
                : byteArrayPool.get(size, byte[].class);
    }
}
