// Stand-in for the measurement task that sets (kind 0) the user id or clears (kind 1) a user property.
package com.google.android.gms.internal.measurement;

public final class StringValueTask implements Runnable {
    final MeasurementSdkClient client;
    final String value;
    final int kind;

    public StringValueTask(MeasurementSdkClient client, String value, int kind) {
        this.client = client;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            client.userId = value;
        } else {
            client.properties.remove(value);
        }
    }
}
