// Stand-in for AndroidX EmojiCompat.MetadataRepoLoader.
package androidx.emoji2.text;

import loading.LoadCallback;

public interface MetadataRepoLoader {
    void load(LoadCallback callback);
}
