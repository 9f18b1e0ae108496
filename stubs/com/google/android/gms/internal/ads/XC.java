// Stand-in for a Mobile Ads audio-sink listener type (minified name).
package com.google.android.gms.internal.ads;

public interface XC {
}
