/*
 * Loads the active player's hand into that player's many-player button and animates the button
 * with a ScaledCenterAnimation. The button is found through CardSetMapBuilder over args.renderers,
 * keyed by the digit at index 9 of the player name. The view is resized to the animation's inner
 * size, and its X and Y offsets come from the roster position and the animation's aligned bounds.
 * startExitAnimation then gets the deck, with a GameEngine, a CardSetMapBuilder and a
 * TaggedAdapter as callbacks.
 */
package app.cardview;

import android.view.View;

import app.ui.animation.PositionedAnimation;
import app.ui.animation.ScaledCenterAnimation;
import app.board.Player;
import app.board.PlayerRoster;
import app.bridge.TaggedAdapter;
import app.cards.Hand;
import app.game.ui.GameBoardFragment;
import layout.BoardSize;
import mapping.CardSetMapBuilder;

import app.game.GameEngine;

import de.valtevel.schwimmendeluxe.uielements.CardSetButtonManyPlayerView;

public final class ManyPlayerButtonPresenter implements CardViewBinder {
    public final int index;

    public CardSetButtonManyPlayerView button;
    public CardSetButtonManyPlayerView otherButton;
    public CardSetButtonManyPlayerView thirdButton;
    public GameBoardFragment fragment;

    public ScaledCenterAnimation layoutState;


    public ManyPlayerButtonPresenter(int index) {
        this.index = index;
    }

    @Override
    public void bind(CardViewArgs args) {

        PlayerRoster roster = args.cardSetSource;
        Player activePlayer = roster.getActivePlayer();
        this.fragment = args.fragment;

        Hand hand = activePlayer.hand;
        Hand deck = args.animationContext.deck;

        int playerIndex = Character.getNumericValue(activePlayer.name.charAt(9));

        Integer viewKey = new CardSetMapBuilder(roster, 8, args.renderers).buildViewIdMap().get(playerIndex);
        CardSetButtonManyPlayerView foundButton = null;
        // If the seat has no view id, button stays null; sizing is skipped but the animation still
        // starts with a null view.
        if (viewKey != null) {
            foundButton = (CardSetButtonManyPlayerView) this.fragment.rootView.findViewById(viewKey);
            foundButton.setCardSet(hand);
        }
        this.button = foundButton;

        // otherButton holds the fragment's own card set view and is cleared with the others in
        // onDestroy.
        this.otherButton = this.fragment.ownCardSetView;

        BoardSize innerSize = args.size;
        ScaledCenterAnimation animation = new ScaledCenterAnimation(innerSize, index);
        this.layoutState = animation;
        View view = button;
        GameEngine adapter = args.actionQueue;
        GameEngine queuedAction = new GameEngine(adapter, 6, activePlayer);
        CardSetMapBuilder exitCallback = new CardSetMapBuilder(this, args.animationContext, 11, false);
        TaggedAdapter endCallback = new TaggedAdapter(args.viewFactory, 14);
        BoardSize cardSize = animation.innerSize;
        if (view != null) {
            view.getLayoutParams().height = cardSize.height;
            view.getLayoutParams().width = cardSize.width;
            view.setVisibility(0);
        }
        animation.view = view;
        BoardSize bounds = animation.bounds;
        BoardSize innerSizeBoard = PositionedAnimation.alignByPosition(roster, bounds, cardSize);

        int boardWidth = bounds.width;
        int innerTop = innerSizeBoard.height;
        int innerLeft = innerSizeBoard.width;
        BoardSize target = animation.alignedBounds;
        int translateWidth;

        // An aligned width equal to the bounds width minus one adds a full card width. An aligned
        // height of 0 splits by thirds of the bounds width, using integer division. Any other
        // position uses the plain difference. Example: bounds width 7 gives thresholds 14/3 = 4
        // and 7/3 = 2, so aligned (5, 0) with target width 100 takes the first inner branch: (int)
        // (100 - 4.5) = 95.
        if (innerLeft == boardWidth - 1) {
            translateWidth = target.width - innerLeft + cardSize.width;
        } else if (innerTop == 0) {
            if (innerLeft > boardWidth * 2 / 3) {
                // Only innerLeft is scaled in this branch, and no card width is added.
                translateWidth = (int) ((double) target.width - innerLeft * 0.9);
            } else if (innerLeft <= boardWidth / 3) {
                translateWidth = (int) ((double) cardSize.width * 0.25 + (double) (target.width - innerLeft));
            } else {
                translateWidth = (int) ((double) cardSize.width * 0.5 + (double) (target.width - innerLeft));
            }
        } else {
            translateWidth = target.width - innerLeft;
        }

        animation.translationXOffset = translateWidth;

        animation.translationYOffset = target.height - innerTop;
        animation.startExitAnimation(deck, queuedAction, exitCallback, endCallback);
    }

    @Override
    public void onDestroy() {
        this.button = null;
        this.otherButton = null;
        this.thirdButton = null;
        this.fragment = null;
        this.layoutState.view = null;
    }
}
