// Stand-in for the measurement task that sets (kind 0) the user id or clears (kind 1) a user property.
package com.google.android.gms.internal.measurement;

public final class q0_2 implements Runnable {
    final h0_2 client;
    final String value;
    final int kind;

    public q0_2(h0_2 client, String value, int kind) {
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
