// Stand-in for Play Core Tasks.forException.
package async;

import results.PendingResult;

public final class TaskUtils {
    public static PendingResult forException(Exception error) {
        PendingResult result = new PendingResult();
        result.complete(null, error);
        return result;
    }
}
