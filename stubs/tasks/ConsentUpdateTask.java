// Stand-in for the UMP consent-info update task; the tree's AnimationTask (kind 2) does the update.
package tasks;

import app.ui.animation.AnimationTask;

public class ConsentUpdateTask implements Runnable {
    private final Runnable task;

    public ConsentUpdateTask(Object manager, Object activity, Object params, Object success, Object failure, int kind, boolean z) {
        task = new AnimationTask(manager, activity, params, success, failure, kind, z);
    }

    @Override
    public void run() {
        task.run();
    }
}
