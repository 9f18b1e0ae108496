// Stand-in for the Mobile Ads video-cache event sink (minified name): events stay on this machine.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public final class Pe {
    public static void i(Pe target, HashMap event) {
    }
}
