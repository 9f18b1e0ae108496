// Stand-in for WorkManager's Processor: remembers which work runs in the foreground.
package processing;

import java.util.HashMap;

import foreground.ForegroundProcessor;
import work.StateListener;

public class WorkProcessor implements ForegroundProcessor {
    final HashMap<String, StateListener> foreground = new HashMap<>();

    /**
     * This only records the work, whereas WorkManager's Processor also starts its foreground
     * service with a start intent.
     */
    public synchronized void startForeground(String workId, StateListener info) {
        foreground.put(workId, info);
    }
}
