// Stand-in for a Mobile Ads audio-sink listener type.
package com.google.android.gms.internal.ads;

public interface AudioSinkListener {
}
