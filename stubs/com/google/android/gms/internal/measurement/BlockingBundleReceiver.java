// Stand-in for the measurement result receiver that waits for its bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BlockingBundleReceiver implements IBundleReceiver {
    final CountDownLatch latch = new CountDownLatch(1);
    Bundle result;

    @Override
    public void receive(Bundle result) {
        this.result = result;
        latch.countDown();
    }

    public Bundle awaitResult(long timeoutMillis) {
        try {
            latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    public static Object unwrapResult(Object bundle, Class type) {
        return bundle == null ? null : type.cast(((Bundle) bundle).get("r"));
    }
}
