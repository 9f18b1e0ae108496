package turns;

import app.board.Player;
import app.board.PlayerRoster;
import app.cards.model.CardFilter;
import app.cards.model.PlayerState;

import com.google.android.gms.internal.ads.ak;

import counters.Counter;

import util.ListFactory;

/**
 * Who plays and who deals, the computer players' control and the round's loser filter.
 * (Main also builds a TurnController for the consent form with other arguments: that stand-in role
 * is the ads/consent helper's part.)
 */
public final class TurnController {
    public final PlayerRoster roster;
    public final PlayerState state;
    public final ak computer;
    public final CardFilter filter;
    public final Counter counter;
    public final ListFactory listener;

    public TurnController(PlayerRoster roster, PlayerState state, ak computer, CardFilter filter,
            Counter counter, ListFactory listener) {
        this.roster = roster;
        this.state = state;
        this.computer = computer;
        this.filter = filter;
        this.counter = counter;
        this.listener = listener;
    }

    public Player getPlayer() {
        return roster.getActivePlayer();
    }

    public Player getDealer() {
        return state.dealer;
    }
}
