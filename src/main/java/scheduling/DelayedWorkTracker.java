/*
 * Holds a scheduler, a callback and a map from work id to runnable, which starts empty. The log
 * tag is computed once, when the class loads.
 */
package scheduling;

import callbacks.AnimationCallback;

import work.WorkLogger;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG;
    public final WorkScheduler scheduler;
    public final AnimationCallback alarmManager;
    /**
     * This is a raw HashMap, so neither its keys nor its values are type-checked.
     */
    public final HashMap runnablesByWorkId;

    static {
        TAG = WorkLogger.tag("DelayedWorkTracker");
    }

    public DelayedWorkTracker(WorkScheduler scheduler, AnimationCallback animationCallback) {
        this.scheduler = scheduler;
        this.alarmManager = animationCallback;
        this.runnablesByWorkId = new HashMap();
    }
}
