// Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig (not served): fetches the emoji font
// from a font provider for its metadata loader.
package androidx.emoji2.text;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;


/**
 * Unlike the library's class, this is no EmojiCompat config, and its loader only fetches fonts,
 * with no load method.
 */
public class FontRequestEmojiCompatConfig {
    public static class FontProviderHelper {
        public FontsContractCompat.FontFamilyResult fetchFonts(Context context, FontRequest request)
                throws PackageManager.NameNotFoundException {
            return FontsContractCompat.fetchFonts(context, null, request);
        }
    }

    public static class FontRequestMetadataLoader {
        public final Context mContext;
        public final FontRequest mRequest;
        public final FontProviderHelper mFontProviderHelper;
        public final Object mLock = new Object();
        /** Told of the loaded metadata; null once loading ended. */
        public EmojiCompat.MetadataRepoLoaderCallback mCallback;

        public FontRequestMetadataLoader(Context context, FontRequest request, FontProviderHelper fontProviderHelper) {
            mContext = context.getApplicationContext();
            mRequest = request;
            mFontProviderHelper = fontProviderHelper;
        }

        /**
         * Only clears the callback; the library also unregisters its observer and stops its
         * handler.
         */
        public void cleanUp() {
            synchronized (mLock) {
                mCallback = null;
            }
        }

        /** The first font the provider returns for the request. */
        public FontsContractCompat.FontInfo retrieveFontInfo() throws PackageManager.NameNotFoundException {
            FontsContractCompat.FontFamilyResult result = mFontProviderHelper.fetchFonts(mContext, mRequest);
            if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
            }
            FontsContractCompat.FontInfo[] fonts = result.getFonts();
            if (fonts == null || fonts.length == 0) {
                throw new RuntimeException("fetchFonts failed (empty result)");
            }
            return fonts[0];
        }
    }
}
