/*
 * One class has two uses that share untyped fields. Built from a ScoreBoard, getGameState plays
 * the stored CHANGE_ONE. Built from a card source and roster, create returns a new first-choice
 * presenter. The constructor used decides which method fits.
 */
package requests;

import androidx.lifecycle.ViewModelProvider;

import app.board.Player;
import app.board.PlayerRoster;
import app.cards.model.GameState;
import app.game.CardSource;
import app.game.GameEngine;
import presenters.ChooseCardsFirstPresenter;
import render.GameRenderer;
import score.ScoreBoard;

/**
 * Game roles of this name (as ViewModelProvider, callers use androidx.lifecycle.ViewModelProvider).
 * Kind 7: performs the computer's CHANGE_ONE when the card's exit animation ends.
 * Kind 13: the factory of the first-choice presenter.
 */
public final class AnimationRequest implements GameRenderer, ViewModelProvider.Factory {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Renderer use: third is the ScoreBoard whose indices choose the swap.
     */
    public AnimationRequest(GameEngine actions, Player player, ScoreBoard board, int kind) {
        this.kind = kind;
        first = actions;
        second = player;
        third = board;
    }

    /**
     * Factory use: second and third hold the roster and card source, so getGameState would throw
     * ClassCastException on an instance built here.
     */
    public AnimationRequest(CardSource cardSource, GameEngine actions, PlayerRoster roster, int kind) {
        this.kind = kind;
        first = actions;
        second = roster;
        third = cardSource;
    }

    @Override
    public GameState getGameState() {
        ScoreBoard board = (ScoreBoard) third;
        // The board's hand index names the own card given up and its deck index the table card
        // taken; both pass to the engine unchanged.
        return ((GameEngine) first).playChangeOne((Player) second, board.handIndex(), board.deckIndex());
    }

    @Override
    public Object create(Class<?> cls) {
        // Builds a new presenter on every call, with no sound; the requested class is ignored.
        return new ChooseCardsFirstPresenter((CardSource) third, (PlayerRoster) second, (GameEngine) first, null);
    }
}
