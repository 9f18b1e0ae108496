// Stand-in for AndroidX ViewCompat.setElevation.
package viewutil;

import android.view.View;

public final class ViewElevation {
    public static void setElevation(View view, float elevation) {
        // No API-level check here, unlike ViewCompat, which does nothing before API 21.
        view.setElevation(elevation);
    }
}
