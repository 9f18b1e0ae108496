// Stand-in for a measurement-side static counter.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicInteger;

public final class S1_2 {
    public static final AtomicInteger k = new AtomicInteger();
}
