/*
 * Builds one ComputerActionPresenter from the constructor's arguments, passed on in the same
 * order, and hands it out as the view model. Each Position map gives one integer per table place.
 * The flags, the difficulty level and the two round configs fix the game's options for the
 * presenter's whole life.
 */
package viewmodel;

import androidx.lifecycle.ViewModelProvider;

import app.board.PlayerRoster;
import app.cards.model.GameSingleton;
import app.cards.model.MessageLog;
import app.cards.model.PlayerState;
import app.game.CardSource;
import app.game.GameEngine;
import config.RoundConfig;
import menu.MenuItem2;
import presenters.ComputerActionPresenter;
import table.Position;

import java.util.HashMap;
import java.util.List;

/** View-model factory of the turn board (same arguments as ComputerActionPresenter). */
public final class GameViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Created once, in the constructor, and never replaced.
     */
    private final ComputerActionPresenter presenter;

    public GameViewModelFactory(CardSource cardSource, GameEngine actions, int moveDelayMs, GameSingleton gameSingleton,
            MessageLog messageLog, PlayerRoster roster, PlayerState playerState,
            HashMap<Position, Integer> highlightIds, HashMap<Position, Integer> highlightBorderIds,
            HashMap<Position, Integer> cardSlotIds, HashMap<Position, Integer> cardFaceIds,
            HashMap<Position, Integer> cardBackIds, HashMap<Position, Integer> cardStackIds,
            HashMap<Position, Integer> cardBadgeIds, HashMap strategyByAction, boolean newCardsOn789,
            boolean editComputerNames, boolean knockingInFirstRound, int difficultyLevel,
            List<MenuItem2> menuItems, RoundConfig firstRoundRule, RoundConfig newCardsRule) {
        presenter = new ComputerActionPresenter(cardSource, actions, moveDelayMs, gameSingleton, messageLog, roster,
                playerState, highlightIds, highlightBorderIds, cardSlotIds, cardFaceIds, cardBackIds, cardStackIds,
                cardBadgeIds, strategyByAction, newCardsOn789, editComputerNames, knockingInFirstRound,
                difficultyLevel, menuItems, firstRoundRule, newCardsRule);
    }

    @Override
    public Object create(Class<?> cls) {
        return presenter;
    }
}
