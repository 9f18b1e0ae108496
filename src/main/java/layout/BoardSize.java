/*
 * Holds a width/height pair. Its statics hold the card size, which the board-copying constructor
 * recomputes.
 */
package layout;

/** A width/height box in px; the statics hold the card-view size of the current board. */
public final class BoardSize {
    /**
     * Mutable statics: each board-copying constructor call overwrites them for every reader.
     */
    public static int DEFAULT_WIDTH = 100;
    public static int DEFAULT_HEIGHT = 150;
    public static int scaledHeight = 150;
    public final int width;
    public final int height;

    public BoardSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Copies the board and sizes the cards for it: at most 70 dp wide and a sixth of the board. */
    public BoardSize(BoardSize board, int densityDpi) {
        this(board.width, board.height);
        // The width is the smaller of a sixth of the board and 70 dp in px. A 600 px board at 320
        // dpi gives min(100, 140) = 100.
        DEFAULT_WIDTH = Math.min(board.width / 6, 70 * densityDpi / 160);
        // Keeps a 2:3 card ratio with integer truncation, so width 100 gives 150 and width 71
        // gives 106.
        DEFAULT_HEIGHT = DEFAULT_WIDTH * 3 / 2;
        scaledHeight = DEFAULT_HEIGHT;
    }
}
