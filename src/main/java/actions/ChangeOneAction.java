/*
 * Trades one chosen hand card for one chosen table card and logs the move;
 * GameEngine.playChangeOne supplies the two indices.
 */
package actions;

import app.board.Player;
import app.board.PlayerRoster;
import app.cards.model.MessageLog;
import app.cards.model.PlayerState;
import app.cards.Card;
import app.cards.Hand;
import app.game.NameStore;
import app.game.StatsStore;

import java.util.HashMap;

/**
 * Change one card of the hand with one of the table.
 */
public final class ChangeOneAction extends Action {
    public String localeName;
    public NameStore nameStore;
    public StatsStore statsStore;

    public ChangeOneAction(PlayerRoster roster, PlayerState state, MessageLog log, HashMap<String, String> strings) {
        super(roster, state, log, strings);
    }

    @Override
    public void apply(Player player, int handIndex, int tableIndex) {
        Hand table = cardRules.deck;
        // Both cards are read before either Hand is replaced, so each side gets the other's
        // original card.
        Card own = player.hand.getCard(handIndex);
        Card open = table.getCard(tableIndex);
        // replaceCard returns a new Hand that must be stored; it is called with the incoming card
        // first and the outgoing card second.
        player.hand = player.hand.replaceCard(open, own);
        cardRules.deck = table.replaceCard(own, open);
        say("message_change_one", player);
    }
}
