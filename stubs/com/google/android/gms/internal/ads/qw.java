// Stand-in for the shaded Guava Splitter strategy (minified name).
package com.google.android.gms.internal.ads;

import java.util.Iterator;

public interface qw {
    Iterator g(cm splitter, CharSequence sequence);
}
