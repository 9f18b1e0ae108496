/*
 * Compares either cards or players, depending on kind.
 */
package common;

import app.board.Player;
import app.cards.Card;

import java.util.Comparator;

// kind 2 orders cards by rank value, kind 3 orders players by status, most lives first
public final class CardComparator implements Comparator {
	public final int kind;

	public CardComparator(int kind) {
		this.kind = kind;
	}

	@Override
	public int compare(Object o1, Object o2) {
		// Any kind other than 2 casts to Player. The arguments are swapped so higher status comes
		// first, e.g. statuses 3 and 1 sort as 3, 1.
		if (kind == 2)
			return Integer.compare(((Card) o1).rank.value, ((Card) o2).rank.value);
		return Integer.compare(((Player) o2).status, ((Player) o1).status);
	}
}
