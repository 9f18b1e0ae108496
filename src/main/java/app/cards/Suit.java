/*
 * Four card suits; the card classes compare them with ==.
 */
package app.cards;

public enum Suit {
	DIAMONDS,
	HEARTS,
	SPADES,
	CLUBS
	}
