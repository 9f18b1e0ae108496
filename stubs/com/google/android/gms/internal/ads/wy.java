// Stand-in for the Mobile Ads future callback (minified name).
package com.google.android.gms.internal.ads;

public interface wy {
    void i(Object result);

    void q(Throwable error);
}
