// Stand-in for the measurement "set default event parameters" task.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class m0_2 implements Runnable {
    final h0_2 client;
    final Bundle parameters;

    public m0_2(h0_2 client, Bundle parameters, int kind) {
        this.client = client;
        this.parameters = parameters;
    }

    @Override
    public void run() {
        client.defaults.clear();
        if (parameters != null) {
            client.defaults.putAll(parameters);
        }
    }
}
