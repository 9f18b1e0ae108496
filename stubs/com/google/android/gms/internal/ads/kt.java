// Stand-in for the Mobile Ads "adapter has no initialize()" error (minified name).
package com.google.android.gms.internal.ads;

public final class kt extends Exception {
}
