/*
 * Immutable bundle of the game, roster, layout and view references handed to CardViewBinder.bind;
 * each presenter in this package reads only the fields it needs. Every field except presenter is
 * final and set once by the constructor.
 */
package app.cardview;

import app.board.PlayerRoster;
import app.bridge.TaggedAdapter;
import app.game.ui.GameBoardFragment;
import layout.BoardSize;
import app.cards.model.CardAction;
import app.cards.model.CardSetAnimator;
import app.cards.model.GameSingleton;
import score.ScoreBoard;

import app.game.GameEngine;

import java.util.Map;

public final class CardViewArgs {
    public final GameEngine actionQueue;
    public final Map buttonMap;
    public final BoardSize size;
    public final GameSingleton animationContext;

    /**
     * TextButtonPresenter casts this to PlayerState when the action is SHIFT, so on that path it
     * must be a PlayerState.
     */
    public final CardSetAnimator animator;
    public final CardAction animationType;

    public final PlayerRoster cardSetSource;
    public final ScoreBoard seatInfo;
    /**
     * ImageButtonPresenter gives this map to CardSetMapBuilder to look up view ids;
     * ManyPlayerButtonPresenter uses renderers for the same lookup.
     */
    public final Map cardSetMap;
    public final GameBoardFragment fragment;
    public final Map renderers;
    public final TaggedAdapter viewFactory;

    /**
     * The constructor does not set this, so it stays null until something assigns it.
     */
    public CardViewBinder presenter;

    public CardViewArgs(PlayerRoster cardSetSource, ScoreBoard seatInfo, GameSingleton animationContext, GameBoardFragment fragment, Map cardSetMap, Map renderers, Map buttonMap, BoardSize size, GameEngine actionQueue, Map map, TaggedAdapter viewFactory, CardAction animationType, CardSetAnimator animator) {
        super();
        this.cardSetSource = cardSetSource;
        this.seatInfo = seatInfo;
        this.animationContext = animationContext;
        this.fragment = fragment;
        this.cardSetMap = cardSetMap;
        this.renderers = renderers;
        this.buttonMap = buttonMap;
        this.size = size;
        this.actionQueue = actionQueue;
        this.viewFactory = viewFactory;
        this.animationType = animationType;
        this.animator = animator;
    }
}
