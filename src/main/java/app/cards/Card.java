/*
 * Immutable playing card pairing a non-null Rank and Suit. Equality and hashing use both fields,
 * so equal cards are interchangeable in lists and hash sets. formatPair joins the labels that two
 * EnumFormatter instances give for the rank and then the suit.
 */
package app.cards;

public final class Card implements CardLike {

	public final Rank rank;
	public final Suit suit;

	public Card( Rank r, Suit s ) {
		if (r == null) {
			throw new NullPointerException(); 
		}
		if (s == null) {
			throw new NullPointerException(); 
		}
		suit=s;
		rank =r;
	}
	
	public String toString() {
		return rank+" of "+suit;
	}
	
	public boolean equals(Object obj) {
        if (!(obj instanceof Card)) return false;
        Card that = (Card)obj;
        // Enum constants are singletons, so == compares values.
        return this.rank == that.rank && this.suit == that.suit;
	}
	
	public int hashCode() {
		int result = 3;
		result = 31 * result + (rank == null ? 0 : rank.hashCode());
		result = 31 * result + (suit == null ? 0 : suit.hashCode());
		return result;
	}

	@SuppressWarnings("boxing")
	public String formatPair(String language, EnumFormatter showR, EnumFormatter showS) {
		String result;
		if (language.startsWith("Deutsch"))
			result = showR.label(rank)+showS.label(suit);
		else 
			result=showR.label(rank)+showS.label(suit);
		return result;
	}

}
