/*
 * Runs once a fade-out ends: it restores the presenter's button to full opacity, asks the engine
 * to play NEW_CARDS for the player, and passes the resulting state to the dispatcher.
 */
package callbacks;

import app.board.Player;
import app.bridge.TaggedAdapter;
import app.cardview.FadeOutPresenter;
import app.cards.model.CardAction;
import app.game.GameEngine;

/** Kind 3: at the end of the NEW_CARDS fade-out, shows the own cards again, performs the move and executes its state. */
public final class ActionCallback implements Runnable {
    public final FadeOutPresenter presenter;
    public final GameEngine engine;
    public final Player player;
    public final TaggedAdapter stateDispatcher;
    public final int kind;

    /**
     * The trailing boolean is not stored, and run never reads kind.
     */
    public ActionCallback(FadeOutPresenter presenter, GameEngine engine, Player player, TaggedAdapter stateDispatcher, int kind, boolean unused) {
        this.presenter = presenter;
        this.engine = engine;
        this.player = player;
        this.stateDispatcher = stateDispatcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        presenter.button.setAlpha(1f);
        // playMove runs first and its result goes straight to executeInstruction, with null and
        // false as the remaining arguments.
        stateDispatcher.executeInstruction(engine.playMove(CardAction.NEW_CARDS, player), null, false);
    }
}
