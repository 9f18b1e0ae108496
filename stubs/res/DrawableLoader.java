// Stand-in for AndroidX ResourcesCompat.getDrawable.
package res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Unlike ResourcesCompat, which falls back to the one-argument getDrawable below API 21, this stub
 * always calls the themed form.
 */
public final class DrawableLoader {
    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
