// Stand-in for AndroidX WindowInsetsCompat.Builder creation.
package api;

import android.view.WindowInsets;

public final class InsetsHelper {
    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }
}
