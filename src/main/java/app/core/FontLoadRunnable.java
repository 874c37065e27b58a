/*
 * Runs one of two tasks, chosen by kind: kind 0 starts a startup callback, and any other kind
 * loads emoji metadata for a font-request loader. The loading branch fetches font info, builds a
 * typeface, memory-maps the font file, parses its metadata list into a MetadataRepo and hands the
 * repo to the loader's callback. The callback is read under the loader's lock each time, and any
 * failure after the first check, including a non-OK status, is passed to onFailed.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataListReader;
import androidx.emoji2.text.MetadataRepo;

import java.nio.ByteBuffer;
import java.util.Objects;

import camerabase.StartupCallback;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;

public final class FontLoadRunnable implements Runnable {
    /**
     * 0 selects the startup callback, and every other value selects the emoji metadata load.
     */
    public final int kind;
    public final Object target;

    public FontLoadRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                StartupCallback startupCallback = (StartupCallback)target;
                startupCallback.start();
                return;
            default:
                FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader = (FontRequestEmojiCompatConfig.FontRequestMetadataLoader)target;
                // Returns before any fetch when mCallback is already null.
                synchronized (loader.mLock) {
                    if (loader.mCallback == null) {
                        return;
                    }
                }
                try {
                    // Fetching can throw, and the outer catch turns that into onFailed like any
                    // other error.
                    FontInfo fontInfo = loader.retrieveFontInfo();
                    int statusCode = fontInfo.getResultCode();
                    if (statusCode == FontsContractCompat.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                        synchronized (loader.mLock) {
                        }
                    }
                    // Only RESULT_CODE_OK builds a metadata repo. Any other status reaches the throw
                    // below and is reported through onFailed.
                    if (statusCode == FontsContractCompat.Columns.RESULT_CODE_OK) {
                        MetadataRepo metadataRepo;
                        try {
                            // The two trace sections nest, with buildTypeface wrapping
                            // MetadataRepo.create, and each finally ends its own section so the
                            // sections stay balanced even when parsing throws.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            FontRequestEmojiCompatConfig.FontProviderHelper helper = loader.mFontProviderHelper;
                            Context context = loader.mContext;
                            FontInfo[] fonts = {fontInfo};
                            Objects.requireNonNull(helper);
                            // The typeface and the mapped buffer both come from the fetched font,
                            // and a null from either stops the load with an exception that reaches
                            // onFailed.
                            Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, Typeface.NORMAL);
                            ByteBuffer byteBuffer = TypefaceCompatUtil.mmap(loader.mContext, null, fontInfo.getUri());
                            if (byteBuffer == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                // If MetadataListReader.read throws on the mapped buffer, the
                                // exception passes through both finally blocks into the outer
                                // catch.
                                metadataRepo = new MetadataRepo(typeface, MetadataListReader.read(byteBuffer));
                            } finally {
                                Trace.endSection();
                            }
                        } finally {
                            Trace.endSection();
                        }
                        // mCallback is read again under the lock, and onLoaded is skipped if it is
                        // null by now.
                        synchronized (loader.mLock) {
                            EmojiCompat.MetadataRepoLoaderCallback callback = loader.mCallback;
                            if (callback != null) {
                                callback.onLoaded(metadataRepo);
                            }
                        }
                        // cleanUp runs after both the success callback and the failure callback.
                        loader.cleanUp();
                        return;
                    }
                    throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
                } catch (Throwable error) {
                    synchronized (loader.mLock) {
                        EmojiCompat.MetadataRepoLoaderCallback callback = loader.mCallback;
                        if (callback != null) {
                            callback.onFailed(error);
                        }
                    }
                    loader.cleanUp();
                    return;
                }
        }
    }
}
