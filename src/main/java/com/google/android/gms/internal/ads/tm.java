package com.google.android.gms.internal.ads;

import app.cards.model.GameState;
import app.game.ui.GameButtonClickListener;

/** Game role of this name, kind 14: applies the knock once its sound has played. */
public final class tm implements Runnable {
    public final GameButtonClickListener listener;
    public final GameState state;
    public final int kind;

    public tm(GameButtonClickListener listener, GameState state, int kind, boolean unused) {
        this.listener = listener;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.owner.applyMove(state);
    }
}
