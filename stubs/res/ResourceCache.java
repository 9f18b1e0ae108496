// Stand-in for AndroidX ResourcesCompat's thread-local TypedValue (read by the callers under two names, never used).
package res;

import android.util.TypedValue;

public final class ResourceCache {
    public static final ThreadLocal<TypedValue> tempValues = new ThreadLocal<>(), threadCache = tempValues;
}
