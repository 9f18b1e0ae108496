// Stand-in for the Mobile Ads settings manager: one per process, initialised on this machine only.
package adsclient;

import adsconfig.RequestConfig;
import android.content.Context;
import android.os.RemoteException;
import java.util.ArrayList;

public final class AdsSettingsManager {
    private static final AdsSettingsManager INSTANCE = new AdsSettingsManager();
    public final Object initLock = new Object();
    public final Object settingLock = new Object();
    public boolean initializing;
    public volatile boolean initialized;
    public Object client;
    public volatile Object requestConfiguration = new RequestConfig(-1, -1, null, new ArrayList<>(), 0);

    public static AdsSettingsManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored here and a local AdsClient stands in for the service client the SDK
     * creates.
     */
    public void connect(Context context) throws RemoteException {
        if (client == null) client = new AdsClient();
    }

    public void initializeSdk(Context context) {
        synchronized (settingLock) {
            ((AdsClient) client).initialize();
        }
    }
}
