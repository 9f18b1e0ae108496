// Stand-in for the shaded Guava Joiner's appendTo (minified name).
package com.google.android.gms.internal.ads;

public final class wm {
    public static StringBuilder B(StringBuilder builder, Iterable parts, String separator) {
        String sep = "";
        for (Object part : parts) {
            builder.append(sep).append(part);
            sep = separator;
        }
        return builder;
    }
}
