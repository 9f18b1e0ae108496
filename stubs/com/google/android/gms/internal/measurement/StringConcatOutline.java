// Stand-in for an outlined string-concatenation helper (Kotlin toolchain).
package com.google.android.gms.internal.measurement;

public final class StringConcatOutline {
    public static String concat(StringBuilder builder, int number, String text) {
        return builder.append(number).append(text).toString();
    }
}
