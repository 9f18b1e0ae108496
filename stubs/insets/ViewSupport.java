// Stand-in for AndroidX ViewCompat's static view map (read by the caller, never used).
package insets;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
