// Stand-in for the Mobile Ads service client: holds what the app sends and runs its init listeners.
package adsclient;

import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;

public final class AdsClient {
    private final List<Runnable> initListeners = new ArrayList<>();
    public Object adapterCreator;
    public RequestConfigurationParcel requestConfiguration;

    public void addInitListener(Runnable listener) {
        initListeners.add(listener);
    }

    public void setAdapterCreator(Object creator) {
        adapterCreator = creator;
    }

    public void setRequestConfiguration(RequestConfigurationParcel parcel) throws RemoteException {
        requestConfiguration = parcel;
    }

    void initialize() {
        for (Runnable listener : initListeners) listener.run();
    }
}
