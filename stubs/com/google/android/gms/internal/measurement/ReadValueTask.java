// Stand-in for the measurement read task: kind 2 answers the app instance id, other kinds null.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class ReadValueTask implements Runnable {
    final MeasurementSdkClient client;
    final BlockingBundleReceiver receiver;
    final int kind;

    public ReadValueTask(MeasurementSdkClient client, BlockingBundleReceiver receiver, int kind) {
        this.client = client;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bundle result = new Bundle();
        result.putString("r", kind == 2 ? client.instanceId : null);
        receiver.receive(result);
    }
}
