// Stand-in for FirebaseCrashlytics: only the collection switch; nothing is sent.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    public boolean enabled = true;

    /**
     * Not persisted across app runs in this stub, unlike Crashlytics.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
