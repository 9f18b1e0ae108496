// Stand-in for a Mobile Ads flag (minified name): the flag holds its default value.
package com.google.android.gms.internal.ads;

public final class l8 {
    public static final l8 a = new l8(false);
    public static final l8 b = new l8(false);
    private final Boolean value;

    public l8(Boolean value) {
        this.value = value;
    }

    public Object t() {
        return value;
    }
}
