package app.game.ui;

import androidx.lifecycle.Observer;

import app.navigation.ScreenButton;

/**
 * Merged class. Own role: the final screen's observer of the screen events; GAME goes on to the
 * last game's statistics. Stand-in roles: the Firebase JSON encoder (registry) and the transport
 * package-name provider.
 */
public final class GameOverObserver implements Observer {
    public final Object source;

    public GameOverObserver(encoding.EncoderRegistry registry) {
        source = registry;
    }

    public GameOverObserver(inject.ValueProvider contextProvider) {
        source = contextProvider;
    }

    public GameOverObserver(GameOverFragment fragment) {
        source = fragment;
    }

    @Override
    public void onChanged(Object value) {
        if (value == ScreenButton.GAME) {
            GameOverFragment fragment = (GameOverFragment) source;
            fragment.releaseSoundPlayer();
            new app.bridge.TaggedAdapter(((app.game.GameFragment) fragment.mParentFragment).presenter, 17)
                    .executeInstruction(app.cards.model.GameState.LAST_GAME_STATISTICS, null, false);
        }
    }
}
