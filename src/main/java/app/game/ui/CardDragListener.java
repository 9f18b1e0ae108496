/*
 * Starts a drag-and-drop for a touched card view, except while the owning board fragment marks the
 * computer's turn. The drag carries the view id minus 10 as plain text. Its label says whether the
 * card lies in the center or in the player's hand, so a drop target can tell the two apart.
 */
package app.game.ui;

import android.content.ClipData;
import android.view.MotionEvent;
import android.view.View;

/**
 * <p>Listener to set off drag and drop for the card views.
 */
public final class CardDragListener implements View.OnTouchListener {

    public final GameBoardFragment owner;
    public final int mode;

    /*
     * Modes:
     * 0: center cards
     * other: player cards
     */

    public CardDragListener(GameBoardFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The flag is read on every touch, so the same listener can stay attached across turns.
        // During the computer's turn it returns false and the touch is not consumed.
        final boolean computerTurn = this.owner.computerTurn;
        boolean b = false;
        if (!computerTurn) {
            ClipData clipData;
            switch (mode) {
                case 0: {
                    {
                        // A view with id 12 gives the item text "2".
                        String id = Integer.toString(view.getId() - 10);
                        ClipData.Item item = new ClipData.Item(id);
                        String str = "chosenCenterCard";
                        clipData = new ClipData(str, new String[]{"text/plain"}, item);
                    }
                    view.startDrag(clipData, new View.DragShadowBuilder(view), null, 0);
                    b = true;
                    break;
                }
                default: {
                    {
                        String id = Integer.toString(view.getId() - 10);
                        ClipData.Item item = new ClipData.Item(id);
                        String str = "chosenPlayerCard";
                        clipData = new ClipData(str, new String[]{"text/plain"}, item);
                    }
                    view.startDrag(clipData, new View.DragShadowBuilder(view), null, 0);
                    b = true;
                    break;
                }
            }
        }
        return b;
    }
}
