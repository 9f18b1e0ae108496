/*
 * Deals a round into shared, externally set objects. It rebuilds the deck from every suit and
 * rank, gives each listed player three cards, and puts three more on the table. The dealer alone
 * gets the turn, and the per-round state is reset. All public fields must be assigned before build
 * is called.
 */
package setup;

import app.board.Player;
import app.board.PlayerRoster;
import app.cards.Card;
import app.cards.Hand;
import app.cards.Rank;
import app.cards.Suit;
import app.cards.model.CardSetAnimator;
import app.cards.model.Deck;
import app.cards.model.GameSingleton;
import app.cards.model.MessageLog;
import app.cards.model.PlayerState;

import java.util.ArrayList;

/**
 * Deals a round: a full shuffled deck, three cards to each player still in and three open on the
 * table. Kind 1 starts a new game, the human dealing; kind 0 the next round, dealt by the player
 * the round's end picked, after the players who are out have left the table (to the roster's extras).
 */
public final class GameBuilder {
    public final int kind;
    public Deck deck;
    public PlayerRoster roster;
    public CardSetAnimator playerState;
    public GameSingleton cardRules;
    public MessageLog messageLog;

    public GameBuilder(int kind) {
        this.kind = kind;
    }

    public void build() {
        // playerState must be a PlayerState and roster.players an ArrayList, or these casts throw
        // ClassCastException.
        PlayerState state = (PlayerState) playerState;
        ArrayList<Player> players = (ArrayList<Player>) roster.players;
        Player dealer;
        if (kind == 1) {
            dealer = roster.getHumanPlayer();
            // A new game also resets turnCount and empties the message log.
            state.turnCount = 0;
            messageLog.messages.clear();
        } else {
            // When the game is over, build returns before dealing, and the old hands and table
            // stay as they were.
            if (roster.isGameOver()) {
                return;
            }
            // The dealer is read from the state before refresh runs.
            dealer = state.dealer;
            roster.refresh();
        }
        // The deck is emptied and refilled with one card per Suit and Rank pair; drawCard then
        // takes from it.
        deck.cards.clear();
        for (Suit suit : Suit.values()) {
            for (Rank rank : Rank.values()) {
                deck.cards.add(new Card(rank, suit));
            }
        }
        for (Player player : players) {
            // Three draws per player, so the deck must hold three cards per player plus three for
            // the table.
            player.hand = new Hand(deck.drawCard(), deck.drawCard(), deck.drawCard());
            // Every hasTurn flag is cleared here so that, after the loop, only the dealer holds
            // the turn.
            player.hasTurn = false;
        }
        // Table cards are drawn after the players' cards, from the same deck.
        cardRules.deck = new Hand(deck.drawCard(), deck.drawCard(), deck.drawCard());
        cardRules.finalRound = false;
        dealer.hasTurn = true;
        state.dealer = dealer;
        // lastCard starts at the dealer, and the history and counters below restart for the new
        // round.
        state.lastCard = dealer;
        state.history.clear();
        state.hasPassed = false;
        state.score = 0;
        state.moves = 0;
        state.firstRound = true;
        state.open = true;
    }
}
