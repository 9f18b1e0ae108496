// Stand-in for AndroidX WindowInsetsControllerCompat and its impl (shows the soft keyboard).
package insets;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

public class InsetsController {
    public final Impl impl;

    public InsetsController(Window window, View view) {
        // The window is ignored, so the keyboard always shows through focus and
        // InputMethodManager, whereas AndroidX on API 30 and later uses the window's insets
        // controller.
        impl = new Impl(null, view);
    }

    InsetsController(WindowInsetsController controller, View view) {
        impl = new Impl(controller, view);
    }

    public static final class Impl {
        private final WindowInsetsController controller;
        private final View view;

        Impl(WindowInsetsController controller, View view) {
            this.controller = controller;
            this.view = view;
        }

        public void showKeyboard() {
            if (controller != null) {
                controller.show(WindowInsets.Type.ime());
                return;
            }
            view.requestFocus();
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
        }
    }
}
