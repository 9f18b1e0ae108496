// Stand-in for the Mobile Ads init-status listener (minified name): marks initialisation complete.
package com.google.android.gms.internal.ads;

import adsclient.AdsSettingsManager;

public final class Tm implements Runnable {
    private final AdsSettingsManager manager;

    public Tm(AdsSettingsManager manager, int kind) {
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
