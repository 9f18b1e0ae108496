/*
 * Computes where a box sits on the board for one fixed seat position. The result reuses BoardSize
 * as an (x, y) pair.
 */
package table;

import layout.BoardSize;

/** Places a box of the contained size at its position inside the container. */
public final class CardSetRenderer {
    public final Position position;

    public CardSetRenderer(Position position) {
        this.position = position;
    }

    /**
     * Returns the top-left corner as (width = x, height = y). Left seats get x 0, right seats x
     * container.width - 1 and the top row y 0, which the card animations test for.
     */
    public BoardSize align(BoardSize container, BoardSize contained) {
        // With an 800x480 container and a 100x150 box: ABOVE_CENTER gives (350, 0), LEFT_CENTER
        // (0, 165) and RIGHT_UP (799, 120).
        int w = container.width, h = container.height, cw = contained.width, ch = contained.height;
        int x, y;
        switch (position) {
            case ABOVE_LEFT: x = w / 4 - cw / 2; y = 0; break;
            case ABOVE_CENTER: x = (w - cw) / 2; y = 0; break;
            case ABOVE_RIGHT: x = w * 3 / 4 - cw / 2; y = 0; break;
            case LEFT_UP: x = 0; y = h / 4; break;
            case LEFT_CENTER: x = 0; y = (h - ch) / 2; break;
            case LEFT_BELOW: x = 0; y = h * 3 / 4 - ch; break;
            case RIGHT_UP: x = w - 1; y = h / 4; break;
            case RIGHT_CENTER: x = w - 1; y = (h - ch) / 2; break;
            case RIGHT_BELOW: x = w - 1; y = h * 3 / 4 - ch; break;
            // The centre row places boxes side by side: CENTER_LEFT starts 1.5 box widths left of
            // the middle (400 - 150 = 250), CENTER_CENTER is centred at 350.
            case CENTER_LEFT: x = w / 2 - cw * 3 / 2; y = (h - ch) / 2; break;
            case CENTER_CENTER: x = (w - cw) / 2; y = (h - ch) / 2; break;
            // Any other Position goes half a box right of the middle, e.g. 400 + 50 = 450.
            default: x = w / 2 + cw / 2; y = (h - ch) / 2;
        }
        // Positions with an ordinal below 3 may sit at y 0. Every other position is raised to at
        // least 1, so a negative y or a zero from a box as tall as the container becomes 1. The
        // two-int constructor leaves the card-size statics untouched.
        return new BoardSize(x, Math.max(y, position.ordinal() < 3 ? 0 : 1));
    }
}
