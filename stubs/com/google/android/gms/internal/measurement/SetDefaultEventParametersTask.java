// Stand-in for the measurement "set default event parameters" task.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class SetDefaultEventParametersTask implements Runnable {
    final MeasurementSdkClient client;
    final Bundle parameters;

    public SetDefaultEventParametersTask(MeasurementSdkClient client, Bundle parameters, int kind) {
        this.client = client;
        this.parameters = parameters;
    }

    @Override
    public void run() {
        // Replaces every default, whereas Firebase merges the bundle and clears only keys given
        // null.
        client.defaults.clear();
        if (parameters != null) {
            client.defaults.putAll(parameters);
        }
    }
}
