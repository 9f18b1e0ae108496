// Stand-in for a Mobile Ads mediation adapter initializer (minified name).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;
import java.util.List;

public interface qt {
    void b(Context context, da callback, List configs) throws kt, RemoteException;
}
