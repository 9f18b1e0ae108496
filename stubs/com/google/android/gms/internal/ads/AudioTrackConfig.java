// Stand-in for a Mobile Ads audio-sink callback argument type.
package com.google.android.gms.internal.ads;

public interface AudioTrackConfig {
}
