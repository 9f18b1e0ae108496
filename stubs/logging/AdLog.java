// Stand-in for the Mobile Ads logger under its other shaded name.
package logging;

public final class AdLog extends adsutil.AdsLog {
}
