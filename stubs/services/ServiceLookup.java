// Stand-in for AndroidX ContextCompat.getSystemService / getSystemServiceName.
package services;

import android.content.Context;

/**
 * Unlike ContextCompat, both lookups always call the API 23 Context methods, with no name-table
 * fallback for older levels.
 */
public final class ServiceLookup {
    public static Object getService(Context context, Class<?> type) {
        return context.getSystemService(type);
    }

    public static String getServiceName(Context context, Class<?> type) {
        return context.getSystemServiceName(type);
    }
}
