/*
 * Runs one of two follow-ups, chosen by kind. Kind 13 calls the listener held in second. Any other
 * kind treats first as the AnimationTask, second as the card's View and third as the state to hand
 * on.
 */
package tasks;

import android.view.View;

import app.ui.animation.AnimationTask;
import render.AnimationEndCallback;

/**
 * Game role, kind 6: the card is back; resets its view and hands on the state of the move.
 * Stand-in role, kind 13: the consent info update succeeded; tells the app's listener.
 */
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

    public QueuedTask(Object first, Object second, Object third, int kind) {
        this(first, second, third, kind, false);
    }

    @Override
    public void run() {
        // This check comes first because for kind 13 second is a listener, and the View cast below
        // would throw ClassCastException.
        if (kind == 13) {
            ((consent.ConsentUpdateListener) second).onInfoUpdated();
            return;
        }
        // Zeroing both translations returns the card to its laid-out place before the next state
        // is dispatched through the task's callback.
        View view = (View) second;
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        ((AnimationEndCallback) ((AnimationTask) first).fifth).dispatchInstruction(third);
    }
}
