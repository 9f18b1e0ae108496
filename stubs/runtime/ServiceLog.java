// Stand-in for the measurement service log; errors go to the local log only.
package runtime;

import android.os.RemoteException;
import android.util.Log;

public final class ServiceLog {
    public final ServiceLog errors = this;

    public void report(String origin, String name, String message) {
        Log.w("FA", message + " " + origin + " " + name);
    }

    public void reportFailure(String message, String origin, String name, RemoteException e) {
        Log.w("FA", message + " " + origin + " " + name, e);
    }
}
