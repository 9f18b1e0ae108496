// Stand-in for AndroidX DrawerLayout.DrawerListener.
package drawer;

import android.view.View;

/**
 * Unlike AndroidX DrawerListener, whose methods are abstract, these have empty defaults, and there
 * is no onDrawerStateChanged.
 */
public interface DrawerCallbacks {
    default void onDrawerSlide(View drawer, float offset) {}

    default void onDrawerOpened(View drawer) {}

    default void onDrawerClosed(View drawer) {}
}
