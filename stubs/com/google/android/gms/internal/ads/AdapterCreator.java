// Stand-in for the Mobile Ads mediation adapter creator: no adapters on this machine.
package com.google.android.gms.internal.ads;

public final class AdapterCreator {
}
