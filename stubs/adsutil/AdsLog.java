// Stand-in for the Mobile Ads logger: writes to android.util.Log.
package adsutil;

import android.util.Log;

public class AdsLog {
    private static final String TAG = "Ads";

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void failure(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
