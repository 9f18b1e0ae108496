// Stand-in for the Mobile Ads audio-track release pool (minified name): lock, users, executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;

public final class eI {
    public static final Object Z = new Object();
    public static int b0;
    public static ExecutorService a0;
}
