// Stand-in for the Play services Continuation used for app set ID errors.
package tasks;

public interface ResultContinuation {
    TaskResult mapAppSetIdError(TaskResult task);
}
