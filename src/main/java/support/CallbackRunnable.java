/*
 * Runs after a fade-out: it makes the view opaque again, then hands the stored state to the
 * listener's owner through applyMove.
 */
package support;

import android.view.View;

import app.cards.model.GameState;
import app.game.ui.GameButtonClickListener;

/** Kind 14: after the own cards faded out on the last shift, shows them again and applies the shift. */
public final class CallbackRunnable implements Runnable {
    public final GameButtonClickListener listener;
    public final View view;
    public final GameState state;
    public final int kind;

    /**
     * The trailing boolean is not stored, and run never reads kind.
     */
    public CallbackRunnable(GameButtonClickListener listener, View view, GameState state, int kind, boolean unused) {
        this.listener = listener;
        this.view = view;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.setAlpha(1f);
        listener.owner.applyMove(state);
    }
}
