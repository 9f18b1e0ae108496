// Stand-in for the measurement "set collection enabled" task.
package com.google.android.gms.internal.measurement;

public final class SetMeasurementEnabledTask implements Runnable {
    final MeasurementSdkClient client;
    final Boolean enabled;

    public SetMeasurementEnabledTask(MeasurementSdkClient client, Boolean enabled, int kind) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        client.enabled = enabled;
    }
}
