// Stand-in for the joiner shaded into the ads SDK: appends the parts with the separator between them.
package com.google.android.gms.internal.ads;

public final class Joiner {
    public static StringBuilder appendTo(StringBuilder builder, Iterable parts, String separator) {
        String between = "";
        for (Object part : parts) {
            builder.append(between).append(part);
            between = separator;
        }
        return builder;
    }
}
