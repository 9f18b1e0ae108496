// Stand-in for the measurement "set conditional user property" task.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class t0_2 implements Runnable {
    final h0_2 client;
    final Bundle property;

    public t0_2(h0_2 client, String origin, String namespace, Bundle property) {
        this.client = client;
        this.property = property;
    }

    @Override
    public void run() {
        client.conditional.add(property);
    }
}
