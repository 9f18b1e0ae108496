// Stand-in for AndroidX ActionBarDrawerToggle.Delegate; getThemeUpIndicator and isNavigationVisible are the other names in use.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import drawable.ArrowDrawable;

public interface DrawerToggleDelegate {
    void setUpIndicator(ArrowDrawable indicator, int contentDescRes);
    boolean isHomeAsUpEnabled();
    Drawable getUpIndicator();
    void setUpContentDescription(int contentDescRes);
    Context getThemedContext();

    default Drawable getThemeUpIndicator() { return getUpIndicator(); }
    default boolean isNavigationVisible() { return isHomeAsUpEnabled(); }
}
