// Stand-in for WorkManager SystemForegroundDispatcher.createStartForegroundIntent.
package foreground;

import android.content.Context;
import android.content.Intent;

import work.StateListener;

public final class ForegroundDispatcher {
    /**
     * The info argument is ignored and no service class is named, unlike WorkManager, which
     * targets its foreground service and adds the notification details.
     */
    public static Intent createStartIntent(Context context, String workId, StateListener info) {
        return new Intent("ACTION_START_FOREGROUND").setPackage(context.getPackageName()).putExtra("KEY_WORKSPEC_ID", workId);
    }
}
