/*
 * Holds whichever object its constructor received in source. onChanged acts only on GAME and then
 * casts source to GameOverFragment, so only an observer built from that fragment can handle it. It
 * releases the fragment's sound player first, then sends LAST_GAME_STATISTICS through the parent
 * GameFragment's presenter.
 */
package app.game.ui;

import androidx.lifecycle.Observer;

import app.bridge.TaggedAdapter;
import app.cards.model.GameState;
import app.navigation.ScreenButton;

import encoding.EncoderRegistry;

import inject.ValueProvider;

/**
 * Merged class. Own role: the final screen's observer of the screen events; GAME goes on to the
 * last game's statistics. Stand-in roles: the Firebase JSON encoder (registry) and the transport
 * package-name provider.
 */
public final class GameOverObserver implements Observer {
    public final Object source;

    public GameOverObserver(EncoderRegistry registry) {
        source = registry;
    }

    public GameOverObserver(ValueProvider contextProvider) {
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
            new TaggedAdapter(((app.game.GameFragment) fragment.mParentFragment).presenter, 17)
                    .executeInstruction(GameState.LAST_GAME_STATISTICS, null, false);
        }
    }
}
