// Stand-in for the measurement service singleton.
package runtime;

import android.content.Context;

public final class ServiceHub {
    static ServiceHub instance;
    public final ServiceLog log = new ServiceLog();

    public static synchronized ServiceHub getInstance(Context context, Object params, Long initTime) {
        if (instance == null) {
            instance = new ServiceHub();
        }
        return instance;
    }

    public static void checkReady(ServiceLog log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
