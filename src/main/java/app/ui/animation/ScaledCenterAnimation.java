/*
 * Builds an inner box 55% as wide as the copied bounds and centers it with alignInside position 1.
 */
package app.ui.animation;

import layout.BoardSize;

public final class ScaledCenterAnimation extends PositionedAnimation {
    public final BoardSize alignedBounds;
    public final BoardSize innerSize;

    public ScaledCenterAnimation(BoardSize bounds, int animDuration) {
        super(bounds, animDuration);
        // The cast truncates, so a width of 999 gives 549.45 and then 549.
        innerSize = new BoardSize((int) (bounds.width * 0.55f), BoardSize.DEFAULT_HEIGHT);
        alignedBounds = PositionedAnimation.alignInside(1, this.bounds, innerSize);
    }

}
