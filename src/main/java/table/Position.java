/*
 * Twelve places in a fixed order; GameViewModelFactory's maps give each one an integer.
 */
package table;

/** Seats around the table (first nine) and the three middle-card slots. */
public enum Position {
    ABOVE_LEFT, ABOVE_CENTER, ABOVE_RIGHT,
    LEFT_UP, LEFT_CENTER, LEFT_BELOW,
    RIGHT_UP, RIGHT_CENTER, RIGHT_BELOW,
    CENTER_LEFT, CENTER_CENTER, CENTER_RIGHT
}
