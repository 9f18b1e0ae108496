// Stand-in for R8-unboxed enum helpers: UMP privacy-options requirement status and WorkManager state.
package status;

import java.util.Arrays;
import java.util.List;

public class StatusCodes {
    private static final List<String> REQUIREMENT = Arrays.asList("UNKNOWN", "NOT_REQUIRED", "REQUIRED");

    public static String nameOf(int status) {
        return REQUIREMENT.get(status - 1);
    }

    public static int parseRequirementStatus(String name) {
        return REQUIREMENT.indexOf(name) + 1;
    }

    // Work states 1..6: ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED.
    public static boolean isFinished(int state) {
        return state == 3 || state == 4 || state == 6;
    }
}
