// Stand-in for the measurement service's app-info parcel (type only).
package analytics;

public final class AppInfo {
}
