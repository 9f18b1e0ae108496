// Stand-in for AndroidX EmojiCompat.MetadataRepoLoader (minified name).
package androidx.emoji2.text;

import loading.LoadCallback;

public interface i_2 {
    /** load. */
    void a(LoadCallback callback);
}
