package app.cards;

/**
 * formatPair passes the rank to one formatter and the suit to another.
 */
public interface EnumFormatter {
	/**
	 * @param e a Rank or Suit value
	 * @return the label for the value
	 */
	String label(Enum e);
}
