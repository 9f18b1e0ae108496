// Stand-in for the measurement "set conditional user property" task.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class SetConditionalUserPropertyTask implements Runnable {
    final MeasurementSdkClient client;
    final Bundle property;

    public SetConditionalUserPropertyTask(MeasurementSdkClient client, String origin, String namespace, Bundle property) {
        this.client = client;
        this.property = property;
    }

    @Override
    public void run() {
        client.conditional.add(property);
    }
}
