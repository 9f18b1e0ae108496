// Stand-in for the Mobile Ads flag set-up (minified name): no flags are fetched, all keep defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class P7 {
    public static final l8 S9 = new l8(false);

    public static void a(Context context) {
    }
}
