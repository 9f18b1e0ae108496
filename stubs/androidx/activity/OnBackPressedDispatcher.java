// Stand-in for AndroidX OnBackPressedDispatcher: the last enabled callback added handles onBackPressed.
package androidx.activity;

import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;

public class OnBackPressedDispatcher {
    final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();
    final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /**
     * Ignores the owner; AndroidX removes the callback when the owner is destroyed.
     */
    public void addCallback(LifecycleOwner owner, OnBackPressedCallback callback) {
        callbacks.add(callback);
    }

    public void onBackPressed() {
        for (int k = callbacks.size() - 1; k >= 0; k--) {
            if (callbacks.get(k).isEnabled) {
                callbacks.get(k).handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }
}
