// Stand-in for the app set ID service's binder proxy.
package appset;

import android.os.IBinder;

public final class AppSetServiceProxy {
    public final IBinder remote;
    public final String descriptor;

    public AppSetServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
