/*
 * Three-card hand with scoring, lookup and comparison helpers. The constructor fills a list with
 * exactly three non-null cards, and each query walks that list or reads positions 0 to 2 directly.
 * score ranks the hand, compareTo orders hands by that score, and majoritySuit supplies the suit
 * that score and cardsOffSuit work from. replaceCard and copy return new hands rather than
 * changing this one.
 */
package app.cards;

import common.CardComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Hand implements CardLike, Comparable, Iterable {
	public final ArrayList cards;

	public Hand(Card c1, Card c2, Card c3) {
		cards = new ArrayList(3);
		if (c1 == null || c2 == null || c3 == null)
			throw new NullPointerException();
		cards.add(c1);
		cards.add(c2);
		cards.add(c3);
	}

	@Override
	public String toString() {
		Iterator it = cards.iterator();
		String result = ( (Card)it.next() ).toString();
		while (it.hasNext())
			result += ", " + ( (Card)it.next() ).toString();
		return result;
	}

	/**
	 * Three aces score 33 and any other three of a kind scores 30.5; otherwise the score is the
	 * sum of the rank values of the cards in the majority suit, so a hand with two hearts and one
	 * spade adds only the two hearts' values.
	 */
	public double score() {
		double prio;
		Suit luckySuit;
		if (allAces())	 prio=33;
		else {
			if ((this.getCard(0).rank == this.getCard(1).rank && this.getCard(0).rank == this.getCard(2).rank))
				{ prio=30.5;}
		    else {
				luckySuit = majoritySuit();
				prio = 0;
				for (int idx=0; idx<3; idx++)
					if (this.getCard(idx).suit == luckySuit)
						prio = prio+this.getCard(idx).rank.value;
		    	}
		}
		return prio;
	}
	
	public boolean allAces() {
		boolean result = true;
		for (Card c : (ArrayList<Card>) cards)
			if (c.rank != Rank.ACE)
				result=false;
		return result;
	}

	/**
	 * Hands with equal scores compare as 0 even when their cards differ, so this ordering does not
	 * match equals.
	 */
	public int compareTo(Object object) {
		Hand h1 = (Hand) object;
		return Double.compare(this.score(), h1.score());
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ( (cards == null) ? 0 : cards.hashCode() );
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Hand other = (Hand) obj;
		if (cards == null) {
			if (other.cards != null)
				return false;
		} else if (!cards.equals(other.cards))
				return false;
		return true;
	}
	
	public Hand copy() {
		return new Hand(this.getCard(0),this.getCard(1),this.getCard(2));
	}
	
	public Card getCard(int idx) {
		// Negative indexes pass this check and fail in ArrayList.get with
		// IndexOutOfBoundsException.
		if(idx>=3) throw new IllegalArgumentException("You wanted the"+idx+". card in a 3-card-set! Only 0,1,2 allowed!");
		Card result=(Card)( cards.get(idx));
		return result;
	}

	public boolean hasRank(Rank rank) {
		boolean result = false;
		if (rank == null)
			throw new NullPointerException();
		for (Card c : (ArrayList<Card>) cards)
			if(c.rank == rank)
				result=true;
		return result;
	}

	public boolean hasSuit(Suit suit) {
		boolean result = false;
		if (suit == null)
			throw new NullPointerException();
		for (Card c : (ArrayList<Card>) cards)
			if(c.suit == suit)
				result=true;
		return result;
	}

	public Card findCardWithRank(Rank r) {
		for(Card c: (ArrayList<Card>) cards)
			if(c.rank==r)
				return c;
		throw new IllegalArgumentException();
	}
	
	/**
	 * Returns the first card whose rank differs from r, or null if all three cards share that
	 * rank.
	 */
	public Card findOtherRank(Rank r) {
		Card result = null;
		for (Card c : (ArrayList<Card>) cards)
			if (c.rank != r)
				return c;
		return result;
	}
	
	public Card highestRankCard() {
		Card result = this.getCard(0);
		for(int idx=1; idx<3; idx++)
				if(this.getCard(idx).rank.value > result.rank.value)
					result = this.getCard(idx);
		return result;
	}

	/**
	 * @return the first seen highest-ranked card of the given suit, or null
	 */
	public Card highestCardOfSuit(Suit s) {
		Card result = null;
		// The strict > keeps the earliest card on ties, so of two equal-rank cards in suit s, the
		// first in hand order wins.
		for(Card c: (ArrayList<Card>) cards) {
			if (result==null && c.suit==s) 
				result=c;
			if (result!=null && c.suit==s)
				if(c.rank.value > result.rank.value)
						result=c;
		}
		return result;
	}

	public Card lowestRankCard() {
		Card result = this.getCard(0);
		for(int idx=1; idx<3; idx++)
				if(this.getCard(idx).rank.value < result.rank.value)
					result = this.getCard(idx);
		return result;
	}

	public int indexOfCard(Card c) {
		int result = 0;
		while (result < cards.size()) {
			if (c.equals(cards.get(result)) )
				return result;
			result++;
		}
		throw new IllegalArgumentException();
	}

	public Hand replaceCard(Card c1, Card c2) {
		Hand result;
		// c2 must equal a card in the hand, and c1 takes its position, so replacing the second
		// card of [A, B, C] with X gives [A, X, C].
		if (c1 == null || c2 == null || !cards.contains(c2))
			throw new IllegalArgumentException();
		else {
			ArrayList newCards = new ArrayList(3);
			newCards.add(cards.get(0));
			newCards.add(cards.get(1));
			newCards.add(cards.get(2));
			int idx = newCards.indexOf(c2);
			newCards.remove(c2);
			newCards.add(idx, c1);
			Card a = (Card) newCards.get(0);
			Card b = (Card) newCards.get(1);
			Card c = (Card) newCards.get(2);
			result = new Hand(a, b, c);
		}
		return result;
	}

	/**
	 * @return the rank shared by at least two cards, or null
	 */
	public Rank sharedRank() {
		Rank result = null;
		Rank a = ((Card) cards.get(0)).rank;
		Rank b = ((Card) cards.get(1)).rank;
		Rank c = ((Card) cards.get(2)).rank;
		
		// If a matches b or c, a is returned; only b == c falls through to b, and three different
		// ranks give null.
		if (a == b || a == c)
			result = a;
		else if (b == c)
			result = b;
		return result;
	}

	public Suit majoritySuit() {
		Suit result;
		Suit a = ((Card) cards.get(0)).suit;
		Suit b = ((Card) cards.get(1)).suit;
		Suit c = ((Card) cards.get(2)).suit;
		if (a == b || a == c)
			result = a;
		else if (b == c)
			result = b;
		else {
			// With three different suits there is no majority, so the suit of the card that sorts
			// last under CardComparator(2) is used.
			Card aa = (Card) cards.get(0);
			Card bb = (Card) cards.get(1);
			Card cc = (Card) cards.get(2);
			CardComparator comp=new CardComparator(2);
			List maxi=Arrays.asList(new Card[] {aa,bb,cc});
			Collections.sort(maxi, comp);
			result=((Card)maxi.get(2)).suit;
		}
		return result;
	}

	public boolean hasDistinctSuits() {
		Suit a = ((Card) cards.get(0)).suit;
		Suit b = ((Card) cards.get(1)).suit;
		Suit c = ((Card) cards.get(2)).suit;
		// Three pairwise checks; any matching pair means the suits are not all different.
		if (a == b)
			return false;
		else if (b == c)
			return false;
		else if (a == c)
			return false;
		return true;
	}
	
	@Override
	public Iterator iterator() {
		Iterator it = new CardIterator(this,0);
		return it;
	}

	public ArrayList cardsOffSuit() {
		ArrayList result = new ArrayList();
		// Collects the cards whose suit differs from majoritySuit; with two hearts and a spade,
		// only the spade is returned.
		for (Card c: (ArrayList<Card>) cards)
			if (c.suit != this.majoritySuit())
				result.add(c);
		return result;
	}

	public boolean hasSevenEightNine() {
		return this.hasRank(Rank.SEVEN)&&this.hasRank(Rank.EIGHT)&&this.hasRank(Rank.NINE);
	}

}//EoClass
