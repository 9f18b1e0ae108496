// Stand-in for the UMP consent-info updater: its parts as AnimationTask (kind 2) uses them.
package privacy;

import android.os.Handler;
import requests.RequestInfo;

public class ConsentManager {
    public Handler handler;
    public ConsentStore store;
    public Object application;
    public Object loader;
    public Object config;
    public ConsentState state;
    public ConsentExecutors executors;

    // Nothing is asked of a server: the request records whether the user has answered the form.
    public RequestInfo prepare(Object request) {
        return new RequestInfo(store.preferences.getInt("consent_status", 0) == 3);
    }
}
