package com.google.android.material.datepicker;

import androidx.lifecycle.Observer;

import app.game.ui.GameOverFragment;
import app.navigation.ScreenButton;

/**
 * Merged class. Own role: the final screen's observer of the screen events; GAME goes on to the
 * last game's statistics. Stand-in roles: the Firebase JSON encoder (registry) and the transport
 * package-name provider.
 */
public final class i_2 implements Observer {
    public final Object source;

    public i_2(encoding.EncoderRegistry registry) {
        source = registry;
    }

    public i_2(inject.ValueProvider contextProvider) {
        source = contextProvider;
    }

    public i_2(GameOverFragment fragment) {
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
