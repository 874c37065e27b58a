// Stand-in for protobuf's ByteString (immutable bytes), and for the holder of the empty value that
// the app.settings messages start their byte fields with (SessionUpdateEntry.EMPTY).
package app.settings;

public final class ByteString {
    private final byte[] bytes;

    ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}

final class SessionUpdateEntry {
    static final ByteString EMPTY = new ByteString(new byte[0]);
}
