// Stand-in for a Mobile Ads "response received" event (minified name).
package com.google.android.gms.internal.ads;

import response.ResponseData;

public final class Xp {
    public final ResponseData data;

    public Xp(ResponseData data, int kind) {
        this.data = data;
    }
}
