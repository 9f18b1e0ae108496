// Stand-in for the UMP consent information: update flags, stored statuses and the form reference.
package consent;

import consentapi.RequestParameters;
import privacy.ConsentStore;
import ump.FormLoader;

public class ConsentInfo {
    public final Object lock = new Object();
    public boolean updateRequested;
    public boolean retryInProgress;
    public RequestParameters requestParameters;
    public ConsentStore store;
    public FormLoader formLoader;
    public ConsentGraph graph;

    public boolean isUpdateCalled() {
        synchronized (lock) {
            return updateRequested;
        }
    }

    public void setRetryInProgress(boolean retry) {
        synchronized (lock) {
            retryInProgress = retry;
        }
    }

    public boolean isRetryInProgress() {
        synchronized (lock) {
            return retryInProgress;
        }
    }
}
