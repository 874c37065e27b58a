// Stand-in for the transport runtime's Encoding: the name of the format events are stored in.
package encoding;

public final class DataEncoding {
    public final String name;

    public DataEncoding(String name) {
        this.name = name;
    }
}
