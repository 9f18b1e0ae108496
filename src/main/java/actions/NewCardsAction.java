/*
 * Replaces the table's three cards from the deck without touching any hand, then logs it.
 * GameEngine.choose asks for this only at difficulty 3, with the table option on and no swap that
 * helps.
 */
package actions;

import app.board.Player;
import app.board.PlayerRoster;
import app.cards.model.MessageLog;
import app.cards.model.PlayerState;

import java.util.HashMap;

/**
 * New cards for the table (it shows seven, eight and nine).
 */
public final class NewCardsAction extends Action {
    public NewCardsAction(PlayerRoster roster, PlayerState state, MessageLog log, HashMap<String, String> strings) {
        super(roster, state, log, strings);
    }

    @Override
    public void apply(Player player, int handIndex, int tableIndex) {
        renewTable();
        say("message_new_cards", player);
    }
}
