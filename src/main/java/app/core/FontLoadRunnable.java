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
import androidx.core.provider.FontsContractCompat.FontInfo;
import tracing.TraceSupport;
import typeface.FontFileReader;
import typeface.TypefaceLoader;

/**
 * kind 0 starts a startup callback. Any other kind loads emoji metadata through the font request
 * loader.
 */
public final class FontLoadRunnable implements Runnable {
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
                Object obj = loader.mLock;
                // Returns before any fetch when h is already null.
                synchronized (obj) {
                    if (loader.mCallback == null) {
                        return;
                    }
                }
                try {
                    FontInfo fetchFontsWithMetadata = loader.retrieveFontInfo();
                    int statusCode = fetchFontsWithMetadata.getResultCode();
                    if (statusCode == 2) {
                        synchronized (loader.mLock) {
                        }
                    }
                    // Only status 0 builds a metadata repo. Any other status reaches the throw
                    // below and is reported through onFailed.
                    if (statusCode == 0) {
                        MetadataRepo metadataRepo;
                        try {
                            int traceLevel = TraceSupport.traceLevel;
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            FontRequestEmojiCompatConfig.FontProviderHelper helper = loader.mFontProviderHelper;
                            Context context = loader.mContext;
                            FontInfo[] fonts = {fetchFontsWithMetadata};
                            Objects.requireNonNull(helper);
                            Typeface build = TypefaceLoader.builder.build(context, null, fonts, 0);
                            ByteBuffer byteBuffer = FontFileReader.readFile(loader.mContext, null, fetchFontsWithMetadata.getUri());
                            // Both the typeface and the file buffer are required. If either is
                            // null, the exception goes to onFailed.
                            if (byteBuffer == null || build == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            // Sections nest, and each finally ends exactly one, so begin and end
                            // stay balanced even when reading the metadata throws.
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                metadataRepo = new MetadataRepo(build, MetadataListReader.read(byteBuffer));
                            } finally {
                                int innerTraceLevel = TraceSupport.traceLevel;
                                Trace.endSection();
                            }
                        } finally {
                            int outerTraceLevel = TraceSupport.traceLevel;
                            Trace.endSection();
                        }
                        // h is read again under the lock, and onLoaded is skipped if it is null by
                        // now.
                        synchronized (loader.mLock) {
                            EmojiCompat.MetadataRepoLoaderCallback callback = loader.mCallback;
                            if (callback != null) {
                                callback.onLoaded(metadataRepo);
                            }
                        }
                        // b() runs after both the success callback and the failure callback.
                        loader.cleanUp();
                        return;
                    }
                    throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
                } catch (Throwable error) {
                    synchronized (loader.mLock) {
                        EmojiCompat.MetadataRepoLoaderCallback callback2 = loader.mCallback;
                        if (callback2 != null) {
                            callback2.onFailed(error);
                        }
                    }
                    loader.cleanUp();
                    return;
                }
        }
    }
}
