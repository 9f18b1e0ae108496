// Stand-in for the Mobile Ads adapter-init callback (minified name).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface da {
    void c() throws RemoteException;

    void C(String error) throws RemoteException;
}
