// Stand-in for androidx's TypefaceCompat as the font loader names it: builds a typeface from
// fetched fonts.
package typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.core.graphics.TypefaceCompat;

import androidx.core.provider.FontsContractCompat.FontInfo;

public final class TypefaceLoader {
    public static final TypefaceLoader builder = new TypefaceLoader();

    private TypefaceLoader() {
    }

    public Typeface build(Context context, CancellationSignal cancellationSignal, FontInfo[] fonts, int style) {
        return TypefaceCompat.createFromFontInfo(context, cancellationSignal, fonts, style);
    }
}
