// Stand-in for Firebase Analytics: one local measurement client per process.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.MeasurementSdkClient;

public final class FirebaseAnalytics {
    static FirebaseAnalytics instance;
    public final MeasurementSdkClient measurementClient = new MeasurementSdkClient();

    /**
     * The context is ignored here.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
