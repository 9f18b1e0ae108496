// Stand-in for the Mobile Ads interstitial loader under its other shaded name.
package ads;

public final class AdLoader extends FullScreenAd {
    private AdLoader() {
        super(null);
    }
}
