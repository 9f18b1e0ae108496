// Stand-in for the ads SDK's lazily filled list: underlying holds the items taken so far from elementSource.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LazyList {
    public final List underlying = new ArrayList();
    public final Iterator elementSource;

    public LazyList(Iterator source) {
        elementSource = source;
    }
}
