// Stand-in for the Mobile Ads adapter-init owner (minified name): weak and plain context.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.lang.ref.WeakReference;

public final class Nm {
    public WeakReference<Context> g;
    public Context f;
}
