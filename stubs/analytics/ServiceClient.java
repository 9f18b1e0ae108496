// Stand-in for the measurement service client; with no service bound, calls only report locally.
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.IBundleReceiver;

import java.util.ArrayList;

import runtime.ServiceLog;

public class ServiceClient {
    public AnalyticsService service;
    final ServiceLog log = new ServiceLog();

    public ServiceLog log() {
        return log;
    }

    public void resetIdleTimer() {
    }

    public ServiceClient results() {
        return this;
    }

    public void send(IBundleReceiver receiver, ArrayList list) {
        Bundle result = new Bundle();
        result.putParcelableArrayList("r", list);
        receiver.receive(result);
    }
}
