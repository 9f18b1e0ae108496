/*
 * A single stateless instance is shared through INSTANCE.
 */
package sorting;

/**
 * The shared card sorter handed to the action dispatcher's pass list.
 */
public final class CardSorter {
    public static final CardSorter INSTANCE = new CardSorter();
}
