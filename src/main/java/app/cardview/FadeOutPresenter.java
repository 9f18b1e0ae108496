/*
 * Shows the NEW_CARDS status text for the active player and fades the fragment's own card set view
 * out, with an ActionCallback as the fade's end action. Before that it aligns the player's
 * CardSetRenderer between the computed board size and the default size. The presenter keeps the
 * button and fragment until onDestroy clears them.
 */
package app.cardview;

import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import app.board.Player;
import app.board.PlayerRoster;
import app.bridge.TaggedAdapter;
import callbacks.ActionCallback;
import app.game.ui.GameBoardFragment;
import layout.BoardSize;
import app.cards.model.CardAction;
import table.CardSetRenderer;

import de.valtevel.schwimmendeluxe.uielements.CardSetButtonManyPlayerView;

import java.util.HashMap;

public final class FadeOutPresenter implements CardViewBinder {
    public final int index;

    public CardSetButtonManyPlayerView button;
    public GameBoardFragment fragment;

    public FadeOutPresenter(int index) {
        this.index = index;
    }

    @Override
    public void bind(CardViewArgs args) {
            PlayerRoster source = args.cardSetSource;
            Player player = source.getActivePlayer();

            this.fragment = args.fragment;
            BoardSize boardSize = this.fragment.computeBoardSize();

            this.button = this.fragment.ownCardSetView;

            BoardSize size1 = new BoardSize(BoardSize.DEFAULT_WIDTH, BoardSize.DEFAULT_HEIGHT);


            GameBoardFragment gameFragment = this.fragment;
            TaggedAdapter positionAdapter = new TaggedAdapter(source, 13);
            HashMap map = positionAdapter.buildPositionMap();
            String playerName = player.name;
            // The seat key is the digit at index 9 of the player name, so a name with '2' there
            // selects key 2. Shorter names throw, and a missing key leaves renderer null, so align
            // throws.
            CardSetRenderer renderer = (CardSetRenderer) map.get(Character.getNumericValue(playerName.charAt(9)));
            renderer.align(boardSize, size1);


            CardAction action = CardAction.NEW_CARDS;
            TextView view = gameFragment.showStatusText(action, source, args.buttonMap, Character.getNumericValue(playerName.charAt(9)));
            gameFragment.fadeIn(view, new TraceRunnable(0));


            ViewPropertyAnimator animator = this.button.animate();
            float alpha = 0.0f;
            ViewPropertyAnimator fadeAnimator = animator.alpha(alpha);
            // index is the fade duration in milliseconds.
            long duration = this.index;
            animator = fadeAnimator.setDuration(duration);
            ActionCallback endAction = new ActionCallback(this, args.actionQueue, player, args.viewFactory, 3, false);

            // No start() call follows; a ViewPropertyAnimator starts on its own on the next frame.
            animator.withEndAction(endAction);
        }

    @Override
    public void onDestroy() {
        this.button = null;
        this.fragment = null;
    }
}
