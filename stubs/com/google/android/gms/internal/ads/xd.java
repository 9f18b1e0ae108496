// Stand-in for the data transport's work-scheduler factory.
package com.google.android.gms.internal.ads;

public final class xd {
    public xd(Object contextProvider, Object storeProvider, Object config) {
    }
}
