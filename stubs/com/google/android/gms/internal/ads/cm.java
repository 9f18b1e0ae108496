// Stand-in for the string splitter shaded into the ads SDK: u is its split strategy (a qw).
package com.google.android.gms.internal.ads;

public final class cm {
    public final Object u;

    public cm(qw strategy) {
        u = strategy;
    }
}
