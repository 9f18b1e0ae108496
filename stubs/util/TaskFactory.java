// Stand-in for Play services Tasks.forException.
package util;

import tasks.TaskResult;

public final class TaskFactory {
    public static TaskResult failed(Exception e) {
        return new TaskResult(null, e);
    }
}
