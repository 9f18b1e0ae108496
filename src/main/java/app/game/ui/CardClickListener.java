/*
 * Handles taps on card buttons so the human player can pick one card from each of two rows and
 * swap them through the engine. Each listener instance serves one row. A tap records the slot in
 * the fragment's selectedIndex or selectedOtherIndex, with -1 meaning no pick. The first tap of a
 * pair only tints the card. The tap that completes the pair runs playChangeOne, resets both picks,
 * plays the change sound and hands the new state to applyMove.
 */
package app.game.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.board.Player;
import app.board.PlayerRoster;
import app.cards.model.CardAction;
import app.cards.model.GameState;

import java.util.List;

public final class CardClickListener implements View.OnClickListener {
    /**
     * Zero routes taps into selectedIndex and any other value routes them into selectedOtherIndex;
     * the engine call keeps the same argument order either way.
     */
    public final int side;
    public final GameBoardFragment owner;
    /**
     * Buttons of this listener's own row; their tint is cleared on every accepted tap so only the
     * newest pick stays highlighted.
     */
    public final List buttons;
    /**
     * Buttons of the opposite row; their tint is cleared only when a tap completes a pair.
     */
    public final List otherButtons;

    public CardClickListener(GameBoardFragment gameFragment2, List buttons, List otherButtons, int side) {
        this.side = side;
        this.owner = gameFragment2;
        this.buttons = buttons;
        this.otherButtons = otherButtons;
    }

    @Override
    public final void onClick(View v) {

        switch (side) {
            case 0:
                // While the computer moves, the tap is ignored and no selection changes.
                if (!owner.computerTurn) {
                    for (ImageButton imagebutton : (List<ImageButton>) buttons) {
                        imagebutton.clearColorFilter();
                    }
                    // Button ids are the slot plus 10, so a view with id 13 selects slot 3.
                    owner.selectedIndex = v.getId() - 10;
                    // A value of -1 means the other row has no pick yet, so this tap only marks
                    // the card with a light blue multiply tint and waits.
                    if (owner.selectedOtherIndex == -1) {
                        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.parseColor("#b3e5fc"), PorterDuff.Mode.MULTIPLY);
                        ImageView imageView = (ImageView) v;
                        imageView.setColorFilter(filter);
                    } else {
                        for (ImageButton imagebutton : (List<ImageButton>) otherButtons) {
                            imagebutton.clearColorFilter();
                        }
                        int index1 = owner.selectedIndex;
                        int index2 = owner.selectedOtherIndex;
                        Player player = ((PlayerRoster) owner.gameState.roster).getHumanPlayer();
                        // The own-side slot always goes first and the other-side slot second,
                        // whichever row was tapped last.
                        GameState newState = owner.viewModel.engine.playChangeOne(player, index1, index2);
                        // Both picks reset to -1 before applyMove so the next tap starts a fresh
                        // pair.
                        owner.selectedOtherIndex = -1;
                        owner.selectedIndex = -1;
                        owner.stopSound();
                        owner.playSound(CardAction.CHANGE_ONE);
                        owner.applyMove(newState);
                    }
                }
                break;
            default:
                if (!owner.computerTurn) {
                    for (ImageButton imagebutton : (List<ImageButton>) buttons) {
                        imagebutton.clearColorFilter();
                    }
                    // Mirrors side 0: a view with id 12 records other-side slot 2, and the pair
                    // completes only if selectedIndex is already set.
                    owner.selectedOtherIndex = v.getId() - 10;
                    if (owner.selectedIndex == -1) {
                        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.parseColor("#b3e5fc"), PorterDuff.Mode.MULTIPLY);
                        ImageView imageView = (ImageView) v;
                        imageView.setColorFilter(filter);
                    } else {
                        for (ImageButton imagebutton : (List<ImageButton>) otherButtons) {
                            imagebutton.clearColorFilter();
                        }
                        int index1 = owner.selectedIndex;
                        int index2 = owner.selectedOtherIndex;
                        Player player = ((PlayerRoster) owner.gameState.roster).getHumanPlayer();
                        GameState newState = owner.viewModel.engine.playChangeOne(player, index1, index2);
                        owner.selectedOtherIndex = -1;
                        owner.selectedIndex = -1;
                        owner.stopSound();
                        owner.playSound(CardAction.CHANGE_ONE);
                        owner.applyMove(newState);
                    }
                }
                break;
        }
    }
}
