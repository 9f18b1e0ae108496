// Stand-in for the shaded lazily materialised iterable (minified name): t is the buffer, u the source.
package com.google.android.gms.internal.ads;

import app.cards.CardIterator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LF implements Iterable {
    public final List t = new ArrayList();
    public final Iterator u;

    public LF(Iterator source) {
        u = source;
    }

    @Override
    public Iterator iterator() {
        return new CardIterator(this, 2);
    }
}
