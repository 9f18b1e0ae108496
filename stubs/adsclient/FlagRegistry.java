// Stand-in for the Mobile Ads flag registry: flags read their own default value.
package adsclient;

import com.google.android.gms.internal.ads.AdsFlag;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final FlagRegistry flags = this;

    public Object read(AdsFlag flag) {
        return flag.get();
    }
}
