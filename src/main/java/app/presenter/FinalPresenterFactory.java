/*
 * Creates one FinalPresenter in its constructor from the card source, roster, player state and
 * difficulty, with no sound player. create returns that same instance for every class asked for,
 * so repeated requests share it.
 */
package app.presenter;

import androidx.lifecycle.ViewModelProvider;

import app.board.PlayerRoster;
import app.cards.model.CardFilter;
import app.cards.model.PlayerState;
import app.game.CardSource;
import app.game.GameEngine;
import app.game.GameFragment;
import app.game.NameStore;
import app.game.StatsStore;

import java.util.List;

/** Game role of this name: view-model factory of the final screen. */
public final class FinalPresenterFactory implements ViewModelProvider.Factory {
    private final FinalPresenter presenter;

    public FinalPresenterFactory(CardSource cardSource, GameEngine actions, PlayerRoster roster, PlayerState playerState, CardFilter cardFilter,
            int difficulty, NameStore nameStore, StatsStore statsStore, String localeName, List infoItems, GameFragment parent) {
        presenter = new FinalPresenter(cardSource, roster, playerState, difficulty, null);
    }

    @Override
    public Object create(Class<?> cls) {
        return presenter;
    }
}
