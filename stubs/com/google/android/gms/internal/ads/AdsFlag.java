// Stand-in for a Mobile Ads flag: the flag holds its default value.
package com.google.android.gms.internal.ads;

public final class AdsFlag {
    public static final AdsFlag INIT_ON_BG_THREAD = new AdsFlag(false);
    public static final AdsFlag INIT_ON_SINGLE_BG_THREAD = new AdsFlag(false);
    private final Boolean value;

    public AdsFlag(Boolean value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
