// Stand-in for the Mobile Ads flag set-up: no flags are fetched, all keep defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdsFlags {
    public static final AdsFlag ASYNC_INIT_ENABLED = new AdsFlag(false);

    public static void initialize(Context context) {
    }
}
