// Stand-in for AndroidX EmojiCompat.MetadataRepoLoaderCallback.
package loading;

public abstract class LoadCallback {
    public abstract void onLoaded(Object metadataRepo);

    public abstract void onFailed(Throwable cause);
}
