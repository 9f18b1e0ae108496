// Stand-in for a measurement-side static counter.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicInteger;

public final class PhenotypeFlag {
    public static final AtomicInteger globalVersion = new AtomicInteger();
}
