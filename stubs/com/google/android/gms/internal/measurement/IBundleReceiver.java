// Stand-in for the measurement result receiver interface.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface IBundleReceiver {
    void receive(Bundle result);
}
