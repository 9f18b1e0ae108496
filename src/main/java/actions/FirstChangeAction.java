/*
 * Makes the dealer's opening trade of the dealt hand for the table, the same swap as a change-all
 * but logged under its own message. GameEngine.nextState picks it for KeepPolicy.FIRST_CHANGE, and
 * this move does not count toward ending the first round.
 */
package actions;

import app.board.Player;
import app.board.PlayerRoster;
import app.cards.model.MessageLog;
import app.cards.model.PlayerState;
import app.cards.model.GameSingleton;

import java.util.HashMap;

/**
 * The dealer changes the dealt hand for the table's three cards.
 */
public final class FirstChangeAction extends Action {
    public FirstChangeAction(PlayerRoster roster, PlayerState state, MessageLog log, GameSingleton cardRules,
            HashMap<String, String> strings) {
        super(roster, state, log, strings);
        this.cardRules = cardRules;
    }

    @Override
    public void apply(Player player, int handIndex, int tableIndex) {
        swapAll(player);
        say("message_first_change", player);
    }
}
