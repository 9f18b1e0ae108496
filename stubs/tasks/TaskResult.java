// Stand-in for a finished Play services Task.
package tasks;

public final class TaskResult {
    final Object value;
    final Exception failure;
    public boolean canceled;

    public TaskResult(Object value, Exception failure) {
        this.value = value;
        this.failure = failure;
    }

    public Exception getFailure() {
        return failure;
    }

    public Object getValue() {
        return value;
    }

    public boolean isSuccessful() {
        return failure == null && !canceled;
    }
}
