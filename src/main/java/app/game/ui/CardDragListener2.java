/*
 * Makes card views drop targets for the same one-card swap that taps perform, with one listener
 * per target view. A drag whose clip label matches the target's row is accepted: candidate targets
 * turn light blue and the hovered target turns pale yellow. On drop, the dragged card's slot comes
 * from the clip text and the target's slot from its view id. The two slots go to playChangeOne,
 * followed by the change sound and applyMove. The shared index on the fragment is set while events
 * arrive and is reset to -1 when the drag ends or the drop is handled.
 */
package app.game.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import app.board.Player;
import app.board.PlayerRoster;
import app.cards.model.CardAction;
import app.cards.model.GameState;

public final class CardDragListener2 implements View.OnDragListener {
    /**
     * Zero marks a target in the row tracked by selectedIndex; any other value marks the row
     * tracked by selectedOtherIndex.
     */
    public final int slot;
    public final GameBoardFragment owner;

    public CardDragListener2(GameBoardFragment gameFragment2, int i) {
        this.slot = i;
        this.owner = gameFragment2;
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        switch (this.slot) {
            case 0: {
                ImageView imageView = (ImageView) view;
                // During the computer's turn every drag is refused and any tint is cleared.
                // Otherwise selectedIndex is rewritten on every event this view receives, so at
                // the drop it holds this view's slot; the drag's end clears it again.
                if (!owner.computerTurn) {
                    // Card buttons carry ids offset by 10 from their slot index
                    owner.selectedIndex = view.getId() - 10;
                    PorterDuffColorFilter filter2 = new PorterDuffColorFilter(Color.parseColor("#fff9c4"), PorterDuff.Mode.MULTIPLY);
                    PorterDuffColorFilter filter3 = new PorterDuffColorFilter(Color.parseColor("#b3e5fc"), PorterDuff.Mode.MULTIPLY);
                    switch (dragEvent.getAction()) {
                        // Returning false for a drag with another label means the system sends
                        // this view no further events for that drag, so it neither highlights nor
                        // accepts the drop.
                        case DragEvent.ACTION_DRAG_STARTED: {
                            CharSequence label = dragEvent.getClipDescription().getLabel();
                            if (label.equals("chosenPlayerCard")) {
                                imageView.setColorFilter(filter3);
                                view.invalidate();
                                return true;
                            }
                            return false;
                        }
                        // Entering switches to the pale yellow tint and exiting restores light
                        // blue, so the hovered target stands out among the highlighted candidates.
                        case DragEvent.ACTION_DRAG_ENTERED: {
                            imageView.setColorFilter(filter2);
                            view.invalidate();
                            return true;
                        }
                        // Every view that accepted the drag receives ENDED, so each clears its
                        // tint and resets the shared index whether or not a drop happened.
                        case DragEvent.ACTION_DRAG_ENDED: {
                            imageView.clearColorFilter();
                            view.invalidate();
                            owner.selectedIndex = -1;
                            return true;
                        }
                        case DragEvent.ACTION_DRAG_EXITED: {
                            imageView.setColorFilter(filter3);
                            view.invalidate();
                            return true;
                        }
                        case DragEvent.ACTION_DROP: {
                            // The dragged card's slot travels as the clip's first item text; for
                            // example "2" becomes dropIndex 2, and text that is not a decimal
                            // integer makes parseInt throw NumberFormatException.
                            String clipText = dragEvent.getClipData().getItemAt(0).getText().toString();
                            int dropIndex = Integer.parseInt(clipText);
                            Player player = ((PlayerRoster) this.owner.gameState.roster).getHumanPlayer();
                            // This view's own slot, set above from its id, goes first and the
                            // dragged slot second, matching the order used by CardClickListener.
                            GameState newState = this.owner.viewModel.engine.playChangeOne(player, this.owner.selectedIndex, dropIndex);
                            this.owner.selectedIndex = -1;
                            this.owner.stopSound();
                            this.owner.playSound(CardAction.CHANGE_ONE);
                            this.owner.applyMove(newState);
                            return true;
                        }
                        // Any other action, such as ACTION_DRAG_LOCATION, returns false.
                        default: {
                            return false;
                        }
                    }
                } else {
                    // Refusing during the computer's turn also drops any tint, so no target looks
                    // active.
                    imageView.clearColorFilter();
                    view.invalidate();
                    return false;
                }
            }
            // Targets in the other row follow the same flow, but they accept clips labelled
            // chosenCenterCard and record into selectedOtherIndex.
            default: {
                ImageView imageView = (ImageView) view;
                if (!this.owner.computerTurn) {
                    owner.selectedOtherIndex = view.getId() - 10;
                    PorterDuffColorFilter filter2 = new PorterDuffColorFilter(Color.parseColor("#fff9c4"), PorterDuff.Mode.MULTIPLY);
                    PorterDuffColorFilter filter3 = new PorterDuffColorFilter(Color.parseColor("#b3e5fc"), PorterDuff.Mode.MULTIPLY);
                    switch (dragEvent.getAction()) {
                        case DragEvent.ACTION_DRAG_STARTED: {
                            CharSequence label = dragEvent.getClipDescription().getLabel();
                            // Only drags started with this label highlight the view and receive
                            // later events.
                            if (label.equals("chosenCenterCard")) {
                                imageView.setColorFilter(filter3);
                                view.invalidate();
                                return true;
                            }
                            return false;
                        }
                        case DragEvent.ACTION_DRAG_ENTERED: {
                            imageView.setColorFilter(filter2);
                            view.invalidate();
                            return true;
                        }
                        case DragEvent.ACTION_DRAG_ENDED: {
                            imageView.clearColorFilter();
                            view.invalidate();
                            // Each accepting target resets selectedOtherIndex here, so a drag
                            // abandoned off any target leaves no stale pick.
                            owner.selectedOtherIndex = -1;
                            return true;
                        }
                        case DragEvent.ACTION_DRAG_EXITED: {
                            imageView.setColorFilter(filter3);
                            view.invalidate();
                            return true;
                        }
                        case DragEvent.ACTION_DROP: {
                            // With clip text "4", dropIndex is 4 and is used as the first index
                            // below.
                            String clipText = dragEvent.getClipData().getItemAt(0).getText().toString();
                            int dropIndex = Integer.parseInt(clipText);
                            Player player = ((PlayerRoster) this.owner.gameState.roster).getHumanPlayer();
                            // The argument order is reversed from slot 0: the dragged slot is the
                            // first index and this view's slot the second, so the engine always
                            // gets the selectedIndex row first.
                            GameState newState = this.owner.viewModel.engine.playChangeOne(player, dropIndex, this.owner.selectedOtherIndex);
                            this.owner.selectedOtherIndex = -1;
                            this.owner.stopSound();
                            this.owner.playSound(CardAction.CHANGE_ONE);
                            this.owner.applyMove(newState);
                            return true;
                        }
                        default: {
                            return false;
                        }
                    }
                } else {
                    imageView.clearColorFilter();
                    view.invalidate();
                    return false;
                }
            }
        }
    }
}
