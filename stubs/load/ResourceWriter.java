// Stand-in for glide's ResourceEncoder: writes a resource to a disk-cache file, and says whether
// the source or the transformed data is stored.
package load;

import java.io.File;

public interface ResourceWriter {
    StoreStrategy getEncodeStrategy(LoadOptions options);

    boolean encode(Object data, File file, LoadOptions options);
}
