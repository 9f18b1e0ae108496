// Stand-in for the Mobile Ads audio-track release pool: lock, users, executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;

public final class DefaultAudioSink {
    public static final Object releaseExecutorLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
