// Stand-in for the data transport's backend-registry factory.
package com.google.android.gms.internal.ads;

public final class Fg {
    public Fg(Object contextProvider, Object contextFactory, int kind, boolean flag) {
    }
}
