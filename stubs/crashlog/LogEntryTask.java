// Stand-in for the Crashlytics task that writes a log line; here the line goes to the local log.
package crashlog;

import android.util.Log;

public final class LogEntryTask implements Runnable {
    final long time;
    final String message;

    public LogEntryTask(BreadcrumbHandler.Controller controller, long time, String message) {
        this.time = time;
        this.message = message;
    }

    @Override
    public void run() {
        Log.d("FirebaseCrashlytics", time + " " + message);
    }
}
