/*
 * As an observer it starts a new game on GAME and ignores every other value; as a Runnable it pops
 * the activity's back stack, so it must run while the fragment is attached.
 */
package app.game;

import androidx.lifecycle.Observer;

import app.navigation.ScreenButton;

/**
 * Observes the screen events for the host: GAME starts a new game. As the "cancel game" menu
 * callback it leaves the game screen.
 */
public final class StateListener implements Observer, Runnable {
    public final GameFragment fragment;

    public StateListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        if (value == ScreenButton.GAME) {
            fragment.startGame();
        }
    }

    @Override
    public void run() {
        fragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
