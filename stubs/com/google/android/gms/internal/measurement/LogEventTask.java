// Stand-in for the measurement "log event" task: logged locally only, and only while collection is on.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public final class LogEventTask implements Runnable {
    final MeasurementSdkClient client;
    final String origin;
    final String name;
    final Bundle params;

    public LogEventTask(MeasurementSdkClient client, String origin, String name, Bundle params, int kind) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        if (client.enabled) {
            Bundle all = new Bundle(client.defaults);
            if (params != null) {
                all.putAll(params);
            }
            Log.i("FA", "Event " + origin + "/" + name + " " + all);
        }
    }
}
