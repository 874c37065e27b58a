// Stand-in for glide's GifDecoder as the app's GIF code names it: the decoder of a GIF's frames,
// and the provider of the buffers it decodes into.
package gif;

import java.nio.ByteBuffer;

public interface FrameDecoder {
    /** The encoded GIF. */
    ByteBuffer getData();

    /** Bytes held for decoding. */
    int getByteSize();

    void clear();

    interface BufferProvider {
        byte[] allocate(int size);
    }
}
