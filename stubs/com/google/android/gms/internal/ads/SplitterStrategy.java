// Stand-in for the split strategy shaded into the ads SDK: splits on a fixed separator.
package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.Iterator;
import java.util.regex.Pattern;

public final class SplitterStrategy {
    public final String separator;

    public SplitterStrategy(String separator) {
        this.separator = separator;
    }

    public Iterator iterator(Splitter splitter, CharSequence sequence) {
        return Arrays.asList(sequence.toString().split(Pattern.quote(separator), -1)).iterator();
    }
}
