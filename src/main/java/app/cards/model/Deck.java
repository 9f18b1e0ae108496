package app.cards.model;

import app.cards.Card;
import app.cards.Rank;
import app.cards.Suit;

import java.util.ArrayList;

public final class Deck implements GameViewModel {
    // cards left in the deck
    public ArrayList cards;
    /**
     * Built once at class load with one Card for every Suit and Rank pair. Draws shrink this
     * shared list for the rest of the run.
     */
    public final transient static Deck INSTANCE;

    static {
        Deck deck = new Deck();
        deck.cards = new ArrayList();
        // Initialize the array of all cards
        for(Suit suit : Suit.values())
            for(Rank rank : Rank.values())
                deck.cards.add(new Card(rank, suit));
        INSTANCE = deck;
    }

    /**
     * Draws a random card and removes it from the deck.
     *
     * @return the drawn card
     * @throws EmptyDeckException if the deck is empty
     */
    public Card drawCard() {
        ArrayList cards = this.cards;
        if (cards.isEmpty()) {
            throw new EmptyDeckException();
        }
        // Math.random() is below 1, so with size 10 the index falls in 0..9.
        int selected = (int) (Math.random() * Integer.valueOf(cards.size()));
        Card draw = (Card) cards.get(selected);
        // Removes by index, so the drawn card is gone even if an equal card remains.
        cards.remove(selected);
        return draw;
    }
}
