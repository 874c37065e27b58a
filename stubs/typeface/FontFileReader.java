// Stand-in for androidx's TypefaceCompatUtil.mmap as the font loader names it: maps a font file.
package typeface;

import android.content.Context;
import android.net.Uri;
import android.os.CancellationSignal;

import androidx.core.graphics.TypefaceCompatUtil;

import java.nio.ByteBuffer;

public final class FontFileReader {
    private FontFileReader() {
    }

    /** The file's bytes, or null when it can't be opened. */
    public static ByteBuffer readFile(Context context, CancellationSignal cancellationSignal, Uri uri) {
        return TypefaceCompatUtil.mmap(context, cancellationSignal, uri);
    }
}
