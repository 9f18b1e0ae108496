/*
 * Counts consecutive shifts in state.score, which GameEngine.play clears after every other kind of
 * move.
 */
package actions;

import app.board.Player;
import app.board.PlayerRoster;
import app.cards.model.MessageLog;
import app.cards.model.PlayerState;

import java.util.HashMap;

/**
 * Shift (pass). When all the others have shifted before, the table gets three new cards.
 */
public final class ShiftAction extends Action {
    public ShiftAction(PlayerRoster roster, PlayerState state, MessageLog log, HashMap<String, String> strings) {
        super(roster, state, log, strings);
    }

    @Override
    public void apply(Player player, int handIndex, int tableIndex) {
        say("message_shift", player);
        // The count holds how many players shifted in a row before this one: with 4 players a
        // count of 3 means this is the fourth shift, so the table is renewed and counting
        // restarts.
        if (state.score == roster.getPlayerCount() - 1) {
            renewTable();
            state.score = 0;
            say("message_all_shifted", player);
        } else {
            state.score++;
        }
    }
}
