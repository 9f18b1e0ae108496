/*
 * Adds a mutable target box, which stays null until a caller assigns it.
 */
package app.ui.animation;

import layout.BoardSize;

public final class TargetedAnimation extends PositionedAnimation {

    public BoardSize target;

    public TargetedAnimation(BoardSize bounds, int animDuration) {
        super(bounds, animDuration);
    }
}
