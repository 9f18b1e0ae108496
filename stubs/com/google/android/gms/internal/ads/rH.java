// Stand-in for a Mobile Ads audio-sink callback argument type (minified name).
package com.google.android.gms.internal.ads;

public interface rH {
}
