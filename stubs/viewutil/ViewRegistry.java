// Stand-in for AndroidX ViewCompat's static view map (read by the caller, never used).
package viewutil;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();
}
