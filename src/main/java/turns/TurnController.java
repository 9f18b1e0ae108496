/*
 * Holds the game's collaborators and answers who has the turn and who deals by reading the roster
 * and the shared player state. It also serves as a lazy value: get() reads the InstanceHolder kept
 * in form.
 */
package turns;

import app.board.Player;
import app.board.PlayerRoster;
import app.cards.model.CardFilter;
import app.cards.model.PlayerState;

import app.game.GameEngine;

import counters.Counter;

import util.ListFactory;

/**
 * Who plays and who deals, the computer players' control and the round's loser filter.
 * Stand-in role: Main builds one as the consent form's source; it hands on the loaded form.
 */
public final class TurnController implements consent.LazyValue {
    public final PlayerRoster roster;
    public final PlayerState state;
    public final GameEngine computerPlayers;
    public final CardFilter filter;
    public final Counter counter;
    public final ListFactory listener;
    public Object form;

    public TurnController(PlayerRoster roster, PlayerState state, GameEngine computerPlayers, CardFilter filter,
            Counter counter, ListFactory listener) {
        this.roster = roster;
        this.state = state;
        this.computerPlayers = computerPlayers;
        this.filter = filter;
        this.counter = counter;
        this.listener = listener;
    }

    public TurnController(inject.InstanceHolder application, ump.CachedProvider context,
            ump.CachedProvider applicationProvider, ump.CachedProvider executor, inject.InstanceHolder form,
            ump.FormHandlerFactory handlers) {
        // An instance built this way has a null roster and state, so it serves get() only.
        this((PlayerRoster) null, null, null, null, null, null);
        this.form = form;
    }

    @Override
    public Object get() {
        return ((inject.InstanceHolder) form).get();
    }

    /**
     * Delegates to the roster, which throws IllegalStateException when more than one player holds
     * the turn.
     */
    public Player getPlayer() {
        return roster.getActivePlayer();
    }

    public Player getDealer() {
        return state.dealer;
    }
}
