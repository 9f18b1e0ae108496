// Stand-in for the string splitter shaded into the ads SDK: strategy is how it splits.
package com.google.android.gms.internal.ads;

public final class Splitter {
    public final Object strategy;

    public Splitter(SplitterStrategy strategy) {
        this.strategy = strategy;
    }
}
