/*
 * Sorts players by hand score, lowest first, and breaks exact ties in stages. When useLast is set
 * and the context is not empty, the owner of the context's last holder comes first. Without
 * byColor the tie stands; otherwise a tie at 30.5 goes to whoever holds the earliest Rank, and any
 * other tie goes to whoever's majority suit comes earliest in Suit order.
 */
package app.board;

import app.state.RoundConfig;

import app.cards.Hand;
import app.cards.Rank;
import app.cards.Suit;

import app.cards.model.CardHolder;

import java.util.Comparator;

public final class TurnOrderComparator implements Comparator {
	public final RoundConfig context;
	public final boolean byColor;
	public final boolean useLast;

	public TurnOrderComparator(RoundConfig context, boolean byColor, boolean useLast) {
		this.context = context;
		this.byColor = byColor;
		this.useLast = useLast;
	}

	@Override
	public final int compare(Object obj0, Object obj1) {
		Player player0 = (Player) obj0;
		Player player1 = (Player) obj1;
		Hand hand0 = player0.hand;
		Hand hand1 = player1.hand;
		double score0 = hand0.score();
		double score1 = hand1.score();
		RoundConfig context0;
		int i;
		int aLen;
		if (score0 == score1) {
			context0 = this.context;
			i = 0;
			if (!context0.empty && this.useLast) {
				CardHolder lastHolder = (CardHolder) context0.last();
				Player lastPlayer = lastHolder.card;
				if (player0.equals(lastPlayer)) {
					return -1;
				}

				if (player1.equals(lastPlayer)) {
					return 1;
				}
			}

			if (!this.byColor) {
				return 0;
			}

			// A tie at exactly 30.5 is broken by rank, any other tie by majority suit.
			if (score0 == 30.5) {
				Rank[] ranks = Rank.values();
				aLen = ranks.length;

				while (i < aLen) {
					Rank rank = ranks[i];
					// hand0 is checked first, so when both hands hold the earliest rank, player0
					// sorts first.
					if (hand0.hasRank(rank)) {
						return -1;
					}

					if (hand1.hasRank(rank)) {
						return 1;
					}

					++i;
				}

				throw new AssertionError("Can't happen!");
			} else {
				Suit[] suits = Suit.values();
				aLen = suits.length;

				while (i < aLen) {
					Suit s = suits[i];
					// Equal majority suits leave the tie at 0.
					if (hand0.majoritySuit().equals(s)) {
						if (hand1.majoritySuit().equals(s)) {
							return 0;
						}

						return -1;
					}

					if (hand1.majoritySuit().equals(s)) {
						return 1;
					}

					++i;
				}

				throw new AssertionError("Can't happen!");
			}
		} else {
			return Double.compare(score0, score1);
		}
	}
}
