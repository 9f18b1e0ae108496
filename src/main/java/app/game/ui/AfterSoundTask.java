/*
 * Runs one deferred step chosen by kind. Kind 14 passes second as a GameState to the listener
 * owner's applyMove, kind 29 calls initializeSdk on first with second as the Context, and any
 * other kind does nothing. The four-argument constructor only reorders its arguments into first
 * and second.
 */
package app.game.ui;

import adsclient.AdsSettingsManager;

import android.content.Context;

import app.cards.model.GameState;

/**
 * Kind-tagged class. Game role, kind 14: applies the knock once its sound has played.
 * Stand-in roles: kind 29 initialises the ads SDK on a worker thread; kind 12 (an audio track
 * released) has nothing to report.
 */
public final class AfterSoundTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public AfterSoundTask(GameButtonClickListener listener, GameState state, int kind, boolean unused) {
        this(listener, kind, state);
    }

    public AfterSoundTask(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 14) {
            ((GameButtonClickListener) first).owner.applyMove((GameState) second);
        } else if (kind == 29) {
            ((AdsSettingsManager) first).initializeSdk((Context) second);
        }
    }
}
