/*
 * Checks Hand scoring and the 7-8-9 test, and that the shared Deck gives 32 distinct cards before
 * it runs out.
 */
package app.cards;

import static app.cards.Cards.hand;
import static org.junit.Assert.assertEquals;

import app.cards.model.Deck;
import app.cards.model.EmptyDeckException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class HandTest {
    @Test
    public void scoresFollowTheThirtyOneRules() {
        assertEquals(33, hand("AH", "AS", "AC").score(), 0);
        assertEquals(30.5, hand("KH", "KS", "KC").score(), 0);
        assertEquals(30.5, hand("7H", "7S", "7C").score(), 0);
        // Ace, king and ten of one suit make 31, which sits below three aces but above any other
        // triple.
        assertEquals(31, hand("AH", "KH", "TH").score(), 0);
        // only the cards of the suit held twice count
        assertEquals(16, hand("7H", "9H", "AS").score(), 0);
        // three suits: the highest single card counts
        assertEquals(11, hand("7D", "AS", "KC").score(), 0);
        // Queen, eight and nine in three suits: the queen's 10 is above the nine.
        assertEquals(10, hand("QD", "8S", "9C").score(), 0);
    }

    @Test
    public void sevenEightNineIsSeenInAnyOrder() {
        // Only the ranks count; the suits and the order of the cards do not.
        assertEquals(true, hand("9C", "7H", "8H").hasSevenEightNine());
        assertEquals(false, hand("9C", "7H", "TH").hasSevenEightNine());
    }

    @Test
    public void theDeckDrawsEveryCardOnce() {
        // Deck.INSTANCE is shared with other tests, so its cards are copied first and put back in
        // the finally block, even when an assertion fails.
        Deck deck = Deck.INSTANCE;
        ArrayList full = new ArrayList(deck.cards);
        try {
            Set<Card> drawn = new HashSet<>();
            for (int i = 0; i < 32; i++)
                drawn.add(deck.drawCard());
            // 32 different cards from 32 draws means no card came twice.
            assertEquals(32, drawn.size());
            try {
                deck.drawCard();
                throw new AssertionError("an empty deck gave a card");
            } catch (EmptyDeckException expected) {
            }
        } finally {
            deck.cards = full;
        }
    }
}
