// Stand-in for the Mobile Ads "adapter has no initialize()" error.
package com.google.android.gms.internal.ads;

public final class AdapterNotImplementedException extends Exception {
}
