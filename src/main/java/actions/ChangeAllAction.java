/*
 * Swaps the mover's whole hand with the table and logs it. This instance also carries the name and
 * stats stores that GameEngine.endRound reads from the CHANGE_ALL entry when a game ends.
 */
package actions;

import app.board.Player;
import app.board.PlayerRoster;
import app.cards.model.MessageLog;
import app.cards.model.PlayerState;
import app.cards.model.GameSingleton;
import app.game.NameStore;
import app.game.StatsStore;

import java.util.HashMap;

/**
 * Change all three cards with the table.
 */
public final class ChangeAllAction extends Action {
    public String localeName;
    public NameStore nameStore;
    public StatsStore statsStore;

    public ChangeAllAction(PlayerRoster roster, PlayerState state, MessageLog log, GameSingleton cardRules,
            HashMap<String, String> strings) {
        super(roster, state, log, strings);
        // Set here because swapAll reaches the table through cardRules.
        this.cardRules = cardRules;
    }

    @Override
    public void apply(Player player, int handIndex, int tableIndex) {
        swapAll(player);
        say("message_change_all", player);
    }
}
