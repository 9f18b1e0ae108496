// Stand-in for the ads SDK's lazily filled list: t holds the items taken so far from the source u.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LF {
    public final List t = new ArrayList();
    public final Iterator u;

    public LF(Iterator source) {
        u = source;
    }
}
