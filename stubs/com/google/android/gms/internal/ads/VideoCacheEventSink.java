// Stand-in for the Mobile Ads video-cache event sink: events stay on this machine.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public final class VideoCacheEventSink {
    public static void dispatchEvent(VideoCacheEventSink target, HashMap event) {
    }
}
