// Stand-in for AndroidX ContextCompat's service-name table (the one service the caller looks up).
package services;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.Map;

public final class LegacyServiceNames {
    public static final Map<Class<?>, String> names = Map.of(InputMethodManager.class, Context.INPUT_METHOD_SERVICE);
}
