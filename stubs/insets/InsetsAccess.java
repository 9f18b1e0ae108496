// Stand-in for AndroidX ViewCompat.getWindowInsetsController.
package insets;

import android.view.View;
import android.view.WindowInsetsController;

public final class InsetsAccess {
    /**
     * This calls View.getWindowInsetsController directly, so it needs API 30, whereas AndroidX
     * ViewCompat also finds a window on older releases.
     */
    public static InsetsController getController(View view) {
        WindowInsetsController c = view.getWindowInsetsController();
        return c == null ? null : new InsetsController(c, view);
    }
}
