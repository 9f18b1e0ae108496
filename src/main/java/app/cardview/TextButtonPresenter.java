/*
 * Shows and fades in the status text for the active player's action, then lets a
 * DelayedActionRunnable finish the step once the fade ends. A SHIFT whose PlayerState score equals
 * the player count minus one takes the all-passed runnable (kind 0). Otherwise the play-move
 * runnable (kind 1) is used, and KNOCK also plays its sound.
 */
package app.cardview;

import android.widget.TextView;

import app.board.Player;
import app.bridge.TaggedAdapter;
import app.game.ui.GameBoardFragment;
import app.cards.model.CardAction;
import app.cards.model.PlayerState;

import app.game.GameEngine;

import de.valtevel.schwimmendeluxe.uielements.CardSetButtonManyPlayerView;

import java.util.Map;

public final class TextButtonPresenter implements CardViewBinder {

    public final int index;

    public TextView textView;
    public GameBoardFragment fragment;
    public CardSetButtonManyPlayerView button;

    public TextButtonPresenter(int index) {
        this.index = index;
    }

    @Override
    public void bind(CardViewArgs args) {
        Player activePlayer = args.cardSetSource.getActivePlayer();
        this.fragment = args.fragment;
        this.fragment.computeBoardSize();
        CardAction shift = CardAction.SHIFT;

        String name = activePlayer.name;
        GameEngine adapter = args.actionQueue;
        TaggedAdapter viewFactory = args.viewFactory;
        CardAction animationType = args.animationType;

        Map buttonMap = args.buttonMap;

        // The && limits the PlayerState cast to SHIFT actions; with 4 players, a score of 3
        // selects the all-passed path.
        if (animationType == shift && ((PlayerState) args.animator).score == args.cardSetSource.getPlayerCount() - 1) {

            if (this.fragment != null) {
                // The digit at index 9 of the player name is passed as the seat key.
                this.textView = this.fragment.showStatusText(animationType, args.cardSetSource, buttonMap, Character.getNumericValue(name.charAt(9)));
                this.fragment.fadeIn(this.textView, new DelayedActionRunnable( this, adapter, animationType, activePlayer, viewFactory, 0));
            }
        } else {
            TaggedAdapter viewFactoryWrapper = args.viewFactory;
            if (this.fragment != null) {
                this.textView = this.fragment.showStatusText(animationType, args.cardSetSource, buttonMap, Character.getNumericValue(name.charAt(9)));

                this.fragment.fadeIn(textView, new DelayedActionRunnable(this, adapter, animationType, activePlayer, viewFactoryWrapper, 1));

                if (animationType == CardAction.KNOCK) {
                    this.fragment.playSound(CardAction.KNOCK);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clearing textView makes any pending DelayedActionRunnable skip its work.
        this.textView = null;
        this.button = null;
        this.fragment = null;
    }
}
