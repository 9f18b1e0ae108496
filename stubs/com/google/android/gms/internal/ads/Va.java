// Stand-in for the Mobile Ads mediation adapter creator (minified name): no adapters on this machine.
package com.google.android.gms.internal.ads;

public final class Va {
}
