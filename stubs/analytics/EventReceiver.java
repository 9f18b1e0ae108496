// Stand-in for the Crashlytics analytics event receiver interface.
package analytics;

import android.os.Bundle;

public interface EventReceiver {
    void logAnalyticsEvent(String name, Bundle params);
}
