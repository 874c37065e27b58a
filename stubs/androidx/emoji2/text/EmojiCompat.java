// Stand-in for androidx.emoji2's EmojiCompat (not served): here only the callback that a metadata
// loader reports to.
package androidx.emoji2.text;

public class EmojiCompat {
    public abstract static class MetadataRepoLoaderCallback {
        public abstract void onLoaded(MetadataRepo metadataRepo);

        public abstract void onFailed(Throwable throwable);
    }
}
