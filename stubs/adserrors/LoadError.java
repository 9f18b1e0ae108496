// Stand-in for the Mobile Ads load error (never raised: loads succeed on this machine).
package adserrors;

public final class LoadError {
}
