// Stand-in for the Mobile Ads adapter-init callback.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface AdapterInitCallback {
    void onInitializationSucceeded() throws RemoteException;

    void onInitializationFailed(String error) throws RemoteException;
}
