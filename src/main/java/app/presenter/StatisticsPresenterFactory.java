/*
 * Builds one StatisticsPresenter up front from the round's engine, roster, state, filter, stores
 * and texts. It hands that same instance to the ViewModelProvider whenever a view model is
 * requested.
 */
package app.presenter;

import androidx.lifecycle.ViewModelProvider;

import app.board.PlayerRoster;
import app.cards.model.CardFilter;
import app.cards.model.PlayerState;
import app.game.CardSource;
import app.game.NameStore;
import app.game.StatsStore;
import app.game.GameEngine;

import java.util.List;

/** View-model factory of the round result. */
public final class StatisticsPresenterFactory implements ViewModelProvider.Factory {
    private final StatisticsPresenter presenter;

    public StatisticsPresenterFactory(CardSource cardSource, GameEngine solver, PlayerRoster roster, PlayerState state, CardFilter cardFilter,
            int difficulty, NameStore nameStore, StatsStore statsStore, String localeName, List infoItems) {
        presenter = new StatisticsPresenter(cardSource, solver, roster, state, cardFilter, difficulty, nameStore,
                statsStore, localeName, infoItems);
    }

    @Override
    public Object create(Class<?> cls) {
        // The requested class is ignored, so every call returns the single presenter built in the
        // constructor and repeated requests share its state.
        return presenter;
    }
}
