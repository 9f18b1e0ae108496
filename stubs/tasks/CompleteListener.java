// Stand-in for the Play services OnCompleteListener.
package tasks;

public interface CompleteListener {
    void onTaskComplete(TaskResult task);
}
