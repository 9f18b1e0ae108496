// Stand-in for the Mobile Ads init-status listener: marks initialisation complete.
package com.google.android.gms.internal.ads;

import adsclient.AdsSettingsManager;

public final class InitCompleteListener implements Runnable {
    private final AdsSettingsManager manager;

    public InitCompleteListener(AdsSettingsManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        synchronized (manager.initLock) {
            manager.initializing = false;
            manager.initialized = true;
        }
    }
}
