/*
 * Immutable record of a computer's move. AnimationRequest reads its two indices to play
 * CHANGE_ONE.
 */
package score;

import app.cards.model.CardAction;

/**
 * A computer's chosen move; for CHANGE_ONE also which own card goes for which table card.
 */
public final class ScoreBoard {
    public final CardAction action;
    private final int hand;
    private final int deck;

    public ScoreBoard(CardAction action, int hand, int deck) {
        this.action = action;
        this.hand = hand;
        this.deck = deck;
    }

    public int handIndex() {
        return hand;
    }

    public int deckIndex() {
        return deck;
    }
}
