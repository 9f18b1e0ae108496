// Stand-in for the measurement service's remote interface.
package analytics;

import android.os.RemoteException;

import java.util.List;

public interface AnalyticsService {
    List getConditionalProperties(String origin, String name, AppInfo app) throws RemoteException;
}
