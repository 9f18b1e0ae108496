/*
 * Holds one Player, fixed at construction, in the final field card.
 */
package app.cards.model;

import app.board.Player;

/**
 * Wraps a player.
 */
public final class CardHolder {
    public final Player card;

    public CardHolder(Player card) { this.card = card; }
}
