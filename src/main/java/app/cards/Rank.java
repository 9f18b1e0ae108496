/*
 * ACE comes first in declaration order even though it is worth 11; the other ranks follow from
 * seven up.
 */
package app.cards;

/**
 * The eight ranks of the 32-card deck, seven to ace. value is what a card adds to a hand's score.
 * Declaration order breaks 30.5 ties: a triple of an earlier rank loses.
 */
public enum Rank {
	ACE(11),
	SEVEN(7),
	EIGHT(8),
	NINE(9),
	TEN(10),
	JACK(10),
	QUEEN(10),
	KING(10);

	public final int value;

	Rank(int value) {
		this.value = value;
	}
}
