// Stand-in for an outlined string-concatenation helper (Kotlin toolchain).
package com.google.android.gms.internal.measurement;

public final class G0_2 {
    public static String i(StringBuilder builder, int number, String text) {
        return builder.append(number).append(text).toString();
    }
}
