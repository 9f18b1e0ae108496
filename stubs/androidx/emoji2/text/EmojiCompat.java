// Stand-in for AndroidX EmojiCompat: the configured instance and its metadata load.
package androidx.emoji2.text;

import loading.LoadCallback;

public class EmojiCompat {
    public static volatile EmojiCompat sInstance;
    private final MetadataRepoLoader loader;
    /** 0 loading, 1 loaded, 2 failed. */
    public volatile int loadState;

    public EmojiCompat(MetadataRepoLoader loader) {
        this.loader = loader;
    }

    public static EmojiCompat get() {
        EmojiCompat e = sInstance;
        if (e == null) throw new IllegalStateException("EmojiCompat is not initialized.");
        return e;
    }

    /**
     * Only records the state; AndroidX also notifies registered init callbacks on success or
     * failure.
     */
    public void load() {
        loader.load(new LoadCallback() {
            @Override
            public void onLoaded(Object metadataRepo) {
                loadState = 1;
            }

            @Override
            public void onFailed(Throwable cause) {
                loadState = 2;
            }
        });
    }
}
