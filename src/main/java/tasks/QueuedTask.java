package tasks;

import android.view.View;

import app.ui.animation.AnimationTask;
import render.AnimationEndCallback;

/** Game role, kind 6: the card is back; resets its view and hands on the state of the move. */
public final class QueuedTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public QueuedTask(Object first, Object second, Object third, int kind, boolean unused) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        View view = (View) second;
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        ((AnimationEndCallback) ((AnimationTask) first).fifth).dispatchInstruction(third);
    }
}
