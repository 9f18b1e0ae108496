/*
 * Base of every move. Each subclass changes the hands, the table or the round history through the
 * shared roster, PlayerState and table holder, then logs one line with say. GameEngine looks the
 * action up by CardAction and calls apply before it runs its own round-end and turn checks.
 */
package actions;

import app.board.Player;
import app.board.PlayerRoster;
import app.cards.Hand;
import app.cards.model.Deck;
import app.cards.model.GameSingleton;
import app.cards.model.MessageLog;
import app.cards.model.PlayerState;

import java.util.HashMap;

/**
 * One move's effect on the hands and the table, and its line in the message log. Turn order and
 * round end are the dispatcher's (GameEngine) part.
 */
public abstract class Action {
    public PlayerRoster roster;
    public final PlayerState state;
    public final MessageLog log;
    public final HashMap<String, String> strings;
    public GameSingleton cardRules;
    public Deck deck;

    Action(PlayerRoster roster, PlayerState state, MessageLog log, HashMap<String, String> strings) {
        this.roster = roster;
        this.state = state;
        this.log = log;
        this.strings = strings;
    }

    /** handIndex and tableIndex are used by CHANGE_ONE only. */
    public abstract void apply(Player player, int handIndex, int tableIndex);

    /** Adds the string named key, formatted with the player's name, to the log. */
    public final void say(String key, Player player) {
        String format = strings.get(key);
        // A missing key falls back to "%s: " plus the key, so with no entry for message_knock a
        // player shown as Player 2 logs "Player 2: message_knock".
        log.addMessage(String.format(format != null ? format : "%s: " + key, player.getDisplayName()));
    }

    /** Swaps the player's hand with the table's three cards. */
    final void swapAll(Player player) {
        Hand hand = player.hand;
        // Only the two Hand references trade places and no card is copied, so the player's old
        // hand object becomes the table.
        player.hand = cardRules.deck;
        cardRules.deck = hand;
    }

    /** Three new cards for the table; the old ones go back into the deck. */
    final void renewTable() {
        Hand old = cardRules.deck;
        // With fewer than three cards left, the old table goes back first so the three draws below
        // cannot run out; otherwise it returns only after the draw, so the same cards are not
        // dealt straight back.
        if (deck.cards.size() < 3) {
            deck.cards.addAll(old.cards);
            old = null;
        }
        cardRules.deck = new Hand(deck.drawCard(), deck.drawCard(), deck.drawCard());
        if (old != null) {
            deck.cards.addAll(old.cards);
        }
    }
}
