// Stand-in for AndroidX Lifecycle: the state of an owner, telling watchers when it changes.
package androidx.lifecycle;

import java.util.ArrayList;

public class Lifecycle {
    public static final int DESTROYED = 0, CREATED = 2, STARTED = 3, RESUMED = 4;
    public int state = 1;
    final ArrayList<Runnable> watchers = new ArrayList<>();

    /**
     * Notifies watchers even when the state is unchanged. LifecycleRegistry ignores such a call.
     */
    public void setState(int s) {
        state = s;
        for (Runnable r : new ArrayList<>(watchers)) r.run();
    }
}
