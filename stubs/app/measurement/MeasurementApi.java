// Stand-in for the measurement SDK's API interface (names as the app calls them).
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void setUserId(String id);
    long getTimestamp();
    void setDefaultEventParameters(Bundle parameters);
    String getAppInstanceId();
    String getGmpAppId();
    String getCurrentScreenName();
    String getCurrentScreenClass();
    void logEvent(String origin, String name, Bundle bundle);
    int getMaxUserProperties(String namespace);
    List getConditionalUserProperties(String origin, String namespace);
    Map getUserProperties(String origin, String namespace, boolean includeInternal);
    void setConditionalUserProperty(String origin, String namespace, Bundle property);
    void setUserProperty(String name);
}
