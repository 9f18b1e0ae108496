/*
 * Base class for a view animation that moves a view by stored x and y offsets over a fixed
 * duration. The constructor keeps its own copy of the parent bounds, and the static helpers align
 * one box inside another by a numeric position. startExitAnimation translates the view and then
 * runs AnimationTask kind 0, which animates a new card view by the negated offsets.
 */
package app.ui.animation;

import app.board.PlayerRoster;

import app.bridge.TaggedAdapter;

import app.cards.CardLike;

import layout.BoardSize;

import render.AnimationEndCallback;
import table.CardSetRenderer;
import render.CardViewFactory;
import render.GameRenderer;
import table.Position;

import android.view.View;

import java.util.HashMap;

public abstract class PositionedAnimation {
    public final BoardSize bounds;
    public final int animDuration;
    public View view;
    public int translationXOffset;
    public int translationYOffset;

    public PositionedAnimation(BoardSize parentBounds, int animDuration) {
        // A new BoardSize is built from the width and height, so this object has its own bounds
        // rather than sharing the caller's box.
        this.bounds = new BoardSize(parentBounds.width, parentBounds.height);
        this.animDuration = animDuration;
    }

    // position 0, 1 and 2 align the contained box left, centered or right
    public static BoardSize alignInside(int position, BoardSize container, BoardSize contained) {
        // The map is rebuilt on every call, and a position outside 0 to 2 makes get return null,
        // so align then throws NullPointerException.
        HashMap<Integer, CardSetRenderer> map = new HashMap<>();
        map.put(0, new CardSetRenderer(Position.CENTER_LEFT));
        map.put(1, new CardSetRenderer(Position.CENTER_CENTER));
        map.put(2, new CardSetRenderer(Position.CENTER_RIGHT));
        return map.get(position).align(container, contained);

    }

    // the tenth character of the active player's id selects the alignment
    public static BoardSize alignByPosition(PlayerRoster roster, BoardSize container, BoardSize contained) {
        // A player name shorter than ten characters throws StringIndexOutOfBoundsException.
        return new TaggedAdapter(roster, 13).buildPositionMap().get(Character.getNumericValue(roster.getActivePlayer().name.charAt(9))).align(container, contained);
    }

    public final void startExitAnimation(CardLike draggingCard, GameRenderer destinationRenderer, CardViewFactory layout, AnimationEndCallback onAnimationEndCallback) {
        // view must be assigned before this call, since it is not set in the constructor.
        view.animate().translationX(translationXOffset).translationY(translationYOffset).setDuration(animDuration).withEndAction(new AnimationTask(this, destinationRenderer, draggingCard, layout, onAnimationEndCallback, 0));
    }

}
