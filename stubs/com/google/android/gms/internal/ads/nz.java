// Stand-in for a Mobile Ads "request failed" event (minified name).
package com.google.android.gms.internal.ads;

public final class nz {
    public final String message;

    public nz(String message, int kind) {
        this.message = message;
    }
}
