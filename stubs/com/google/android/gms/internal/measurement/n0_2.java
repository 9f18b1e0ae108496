// Stand-in for the measurement "set collection enabled" task.
package com.google.android.gms.internal.measurement;

public final class n0_2 implements Runnable {
    final h0_2 client;
    final Boolean enabled;

    public n0_2(h0_2 client, Boolean enabled, int kind) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        client.enabled = enabled;
    }
}
