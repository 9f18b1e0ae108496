// Stand-in for the Mobile Ads adapter-init owner: weak and plain context.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.lang.ref.WeakReference;

public final class AdapterInitManager {
    public WeakReference<Context> contextRef;
    public Context context;
}
