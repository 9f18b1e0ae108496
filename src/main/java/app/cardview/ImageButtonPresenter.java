/*
 * Animates a card swap for an active player whose kind is not 1. It draws the hand card at the
 * seat's handIndex on that player's ImageView, then moves the view with a TargetedAnimation whose
 * target alignInside derives from deckIndex. View ids come from CardSetMapBuilder, keyed by the
 * digit at index 9 of the player name. The translation offsets come from where the roster places
 * the player and where the target lies. View, fragment and animation references stay in fields
 * until onDestroy releases them.
 */
package app.cardview;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import app.ui.animation.PositionedAnimation;
import app.ui.animation.TargetedAnimation;
import app.board.Player;
import app.board.PlayerRoster;
import app.cards.Card;
import app.cards.Hand;
import app.game.ui.GameBoardFragment;
import hooks.AnimationCallback;
import layout.BoardSize;
import mapping.CardSetMapBuilder;
import app.cards.model.GameSingleton;
import requests.AnimationRequest;
import res.DrawableLoader;
import res.ResourceCache;
import score.ScoreBoard;

import de.valtevel.schwimmendeluxe.uielements.CardSetButtonManyPlayerView;

public final class ImageButtonPresenter implements CardViewBinder {
    public final int index;
    public CardSetButtonManyPlayerView button;
    public ImageView imageView;
    public ImageView imageView2;
    public TargetedAnimation layoutState;
    public GameBoardFragment fragment;
    public GameSingleton animationContext;

    public ImageButtonPresenter(int i) {
        super();
        this.index = i;
    }

    @Override
    public void bind(CardViewArgs args) {
        PlayerRoster roster = args.cardSetSource;
        Player localPlayer = roster.getActivePlayer();
        // Kind 1 players get no animation, and the fields keep whatever an earlier bind stored.
        if (localPlayer.kind == 1) {
            return;
        }
        this.animationContext = args.animationContext;
        // setting the fragment
        this.fragment = args.fragment;

        Hand hand = localPlayer.hand;
        ScoreBoard seatInfo = args.seatInfo;
        // handIndex selects the hand card drawn on the view; deckIndex selects the deck card
        // passed to startExitAnimation.
        Card card1 = hand.getCard(seatInfo.handIndex());

        Hand hand2 = this.animationContext.deck;
        Card card2 = hand2.getCard(seatInfo.deckIndex());

        GameBoardFragment fragment = this.fragment;
        int t = Character.getNumericValue(localPlayer.name.charAt(9));

        Integer buttonID = new CardSetMapBuilder(roster, 8, args.cardSetMap).buildViewIdMap().get(t);

        ImageView foundView = null;
        // If this seat has no id, imageView2 stays null, the sizing below is skipped, and the
        // animation still starts with a null view.
        if (buttonID != null) {
            foundView = (ImageView) fragment.rootView.findViewById(buttonID);
            CardFace drawable1 = new CardFace(card1.rank, 2, card1.suit);
            int resID = drawable1.drawableId();
            Resources resources = fragment.requireContext().getResources();
            ThreadLocal cache = ResourceCache.threadCache;
            foundView.setImageDrawable(DrawableLoader.getDrawable(resources, resID, null));
        }
        this.imageView2 = foundView;
        this.button = this.fragment.ownCardSetView;

        TargetedAnimation targetedAnimation = new TargetedAnimation(args.size, this.index);
        BoardSize boardSize = new BoardSize(BoardSize.DEFAULT_WIDTH, BoardSize.DEFAULT_HEIGHT);
        this.layoutState = targetedAnimation;

        View view = this.imageView2;

        Hand deck = this.animationContext.deck;

        int cIndex1 = seatInfo.handIndex();
        int cIndex2 = seatInfo.deckIndex();

        AnimationRequest animRequest = new AnimationRequest(args.actionQueue, localPlayer, seatInfo, 7);
        CardFace localeConfigCallback = new CardFace(this, card2, 6, false);
        AnimationCallback animationCallback = new AnimationCallback(args.viewFactory, 15);

        roster.getActivePlayer().hand.getCard(cIndex1);
        Card otherTargetCard = deck.getCard(cIndex2);

        if (view != null) {
            // The view is set to the default card size and made visible (0 is View.VISIBLE) before
            // it moves.
            view.getLayoutParams().height = boardSize.height;
            view.getLayoutParams().width = boardSize.width;
            view.setVisibility(0);
        }
        targetedAnimation.view = view;

        BoardSize boundsSize = targetedAnimation.bounds;
        targetedAnimation.target = PositionedAnimation.alignInside(cIndex2, boundsSize, boardSize);
        BoardSize alignBy = PositionedAnimation.alignByPosition(roster, boundsSize, boardSize);
        BoardSize targetBoundsSize = targetedAnimation.target;
        // translateXOffset starts as the bounds width and is read as such only in the tests below,
        // before it is replaced.
        int translateXOffset = boundsSize.width;
        int cardWidth = boardSize.width;
        int alignByHeight = alignBy.height;
        int alignByWidth = alignBy.width;

        // If the aligned width is the bounds width minus one, a full card width is added. If the
        // aligned height is 0, half a card width is added when the aligned width is at most half
        // the bounds width, else 0.3 of one. Otherwise the plain difference is used. Example with
        // bounds width 10, aligned (3, 0), target width 200 and card width 80: 3 is not 9 and 3 <=
        // 5, so the offset is 197 + 40 = 237.
        if (alignByWidth == translateXOffset - 1) {
            translateXOffset = targetBoundsSize.width - alignByWidth + cardWidth;
        } else if (alignByHeight == 0) {
            if (alignByWidth <= translateXOffset * 0.5) {
                translateXOffset = (int) ((double) (targetBoundsSize.width - alignByWidth) + (double) cardWidth * 0.5);
            } else {
                translateXOffset = (int) ((double) (targetBoundsSize.width - alignByWidth) + (double) cardWidth * 0.3);
            }
        } else {
            translateXOffset = targetBoundsSize.width - alignByWidth;
        }

        targetedAnimation.translationXOffset = translateXOffset;
        // The vertical offset is the target height minus the aligned height in every case.
        targetedAnimation.translationYOffset = targetBoundsSize.height - alignByHeight;
        targetedAnimation.startExitAnimation(otherTargetCard, animRequest, localeConfigCallback, animationCallback);
    }

    @Override
    public void onDestroy() {
        this.imageView2 = null;
        this.imageView = null;
        this.button = null;
        this.fragment = null;
        TargetedAnimation targetedAnimation = this.layoutState;
        if (targetedAnimation != null) {
            targetedAnimation.view = null;
        }
        this.layoutState = null;
    }
}
