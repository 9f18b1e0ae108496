// Stand-in for WorkManager WorkForegroundUpdater: the work states and the processor it moves work with.
package updates;

import java.util.HashMap;

import foreground.ForegroundProcessor;

public class ForegroundUpdater {
    public static class WorkStates {
        final HashMap<String, Integer> states = new HashMap<>();

        /** The state of the work (0 for unknown work). */
        public int stateOf(String workId) {
            return states.getOrDefault(workId, 0);
        }
    }

    public final WorkStates workStates = new WorkStates();
    public ForegroundProcessor processor;
}
