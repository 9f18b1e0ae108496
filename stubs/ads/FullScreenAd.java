// Stand-in for the Mobile Ads interstitial: loads at once on this machine; show reports shown and dismissed.
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FullScreenAd {
    public final String adUnitId;
    private ContentCallback callback;

    FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, Object request, LoadCallback callback) {
        // Always succeeds on the next main-loop turn; the real load fetches an ad and can report
        // failure.
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new FullScreenAd(adUnitId)));
    }

    public void setContentCallback(ContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback == null) return;
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }

    // Full-screen content callback.
    public abstract static class ContentCallback {
        public void onAdShowedFullScreenContent() {
        }

        public void onAdDismissedFullScreenContent() {
        }
    }
}
