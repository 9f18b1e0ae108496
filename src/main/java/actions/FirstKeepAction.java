/*
 * Changes no cards and only logs the dealer's choice. GameEngine.play still passes the turn and
 * resets the shift count after it, as it does for any move other than a shift.
 */
package actions;

import app.board.Player;
import app.board.PlayerRoster;
import app.cards.model.MessageLog;
import app.cards.model.PlayerState;

import java.util.HashMap;

/**
 * The dealer keeps the dealt hand.
 */
public final class FirstKeepAction extends Action {
    public FirstKeepAction(PlayerRoster roster, PlayerState state, MessageLog log, HashMap<String, String> strings) {
        super(roster, state, log, strings);
    }

    @Override
    public void apply(Player player, int handIndex, int tableIndex) {
        say("message_first_keep", player);
    }
}
