// Stand-in for the measurement read task: kind 2 answers the app instance id, other kinds null.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class r0_2 implements Runnable {
    final h0_2 client;
    final T_2 receiver;
    final int kind;

    public r0_2(h0_2 client, T_2 receiver, int kind) {
        this.client = client;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bundle result = new Bundle();
        result.putString("r", kind == 2 ? client.instanceId : null);
        receiver.a(result);
    }
}
