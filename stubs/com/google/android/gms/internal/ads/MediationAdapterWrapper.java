// Stand-in for a Mobile Ads mediation adapter initializer.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;
import java.util.List;

public interface MediationAdapterWrapper {
    void initialize(Context context, AdapterInitCallback callback, List configs) throws AdapterNotImplementedException, RemoteException;
}
