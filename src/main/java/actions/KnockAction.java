/*
 * Pushes a CardHolder for the knocker onto the history. From then on GameEngine.play treats the
 * round as final and ends it when the turn would come back to the last holder pushed.
 */
package actions;

import app.board.Player;
import app.board.PlayerRoster;
import app.cards.model.MessageLog;
import app.cards.model.PlayerState;
import app.cards.model.CardHolder;

import java.util.HashMap;

/**
 * Knock: the player goes on the round's history; the others get one more turn.
 */
public final class KnockAction extends Action {
    public KnockAction(PlayerRoster roster, PlayerState state, MessageLog log, HashMap<String, String> strings) {
        super(roster, state, log, strings);
    }

    @Override
    public void apply(Player player, int handIndex, int tableIndex) {
        state.history.push(new CardHolder(player));
        say("message_knock", player);
    }
}
