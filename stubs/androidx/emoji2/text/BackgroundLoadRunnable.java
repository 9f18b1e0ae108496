// Stand-in for AndroidX emoji2's background metadata load. This build bundles no emoji
// font loader, so the load reports failure, as EmojiCompat does when no font provider is available.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

import loading.LoadCallback;

public class BackgroundLoadRunnable implements Runnable {
    private final LoadCallback callback;
    private final ThreadPoolExecutor executor;

    public BackgroundLoadRunnable(MetadataRepoLoader loader, LoadCallback callback, ThreadPoolExecutor executor, int kind) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            callback.onFailed(new RuntimeException("EmojiCompat font provider not available on this device."));
        } finally {
            executor.shutdown();
        }
    }
}
