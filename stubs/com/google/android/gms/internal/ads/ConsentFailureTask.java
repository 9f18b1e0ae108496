// Stand-in for the UMP failure report under its shaded ads name (same as dispatch.FailureTask).
package com.google.android.gms.internal.ads;

import consent.ConsentFailureListener;
import privacy.ConsentException;

public final class ConsentFailureTask extends dispatch.FailureTask {
    public ConsentFailureTask(ConsentFailureListener listener, int kind, ConsentException error) {
        super(listener, kind, error);
    }
}
