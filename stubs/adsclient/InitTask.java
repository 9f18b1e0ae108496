// Stand-in for the Mobile Ads background initialisation task.
package adsclient;

import android.content.Context;

public final class InitTask implements Runnable {
    private final AdsSettingsManager manager;
    private final Context context;

    public InitTask(AdsSettingsManager manager, int kind, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeSdk(context);
    }
}
