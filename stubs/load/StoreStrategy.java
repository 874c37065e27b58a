// Stand-in for glide's EncodeStrategy: what of a resource the disk cache stores.
package load;

public enum StoreStrategy {
    /** The data as it was loaded, before decoding. */
    SOURCE
}
