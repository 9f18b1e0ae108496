// Stand-in for the shaded Guava Splitter (minified name): u is its split strategy.
package com.google.android.gms.internal.ads;

public final class cm {
    public final qw u;

    public cm(qw strategy) {
        u = strategy;
    }
}
