/*
 * Drives the screens of the states the dispatcher hands over. The constructor links every
 * presenter back to this instance, reads the turn controller from the host and calls leave at
 * once, so building it shows the first screen. leave and proceed record the active presenter in
 * current and replace the main container with the matching fragment.
 */
package app.game;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import app.bridge.TaggedAdapter;
import app.cards.model.GameState;
import app.game.ui.GameBoardFragment;

import de.valtevel.schwimmendeluxe.R;

import turns.TurnController;

import java.util.HashMap;

/**
 * The game's state machine: it keeps the host fragment, the presenters by state key and the turn
 * controller, and shows the screens of the states the Kotlin dispatcher
 * (TaggedAdapter.executeInstruction) leaves to it: the first choice (leave) and a computer turn
 * (proceed). Built by the host after the first deal, it starts with the human's first choice.
 */
public final class CardSource {
    public GameFragment fragment;
    public HashMap states;
    public Object current;
    public final TurnController tracker;

    public CardSource(GameFragment fragment, HashMap states) {
        this.fragment = fragment;
        this.states = states;
        // the presenters were built before this existed
        for (Object presenter : states.values()) {
            try {
                // A presenter with no public cardSource field throws here and is left unlinked.
                presenter.getClass().getField("cardSource").set(presenter, this);
            } catch (ReflectiveOperationException e) {
            }
        }
        // The host's actionMap must hold a ValueTriple in second with the TurnController as third,
        // the same layout GameEngine.controller reads.
        tracker = (TurnController) ((ValueTriple) fragment.actionMap.second).third;
        leave();
    }

    /** CHOOSE_CARDS_FIRST: the human deals and chooses; once the game is over, the final screen. */
    public void leave() {
        // Checked first, so a finished game goes straight to the FINAL state instead of a new
        // first choice.
        if (tracker.roster.isGameOver()) {
            new TaggedAdapter(this, 17).executeInstruction(GameState.FINAL, null, true);
            return;
        }
        current = states.get("ChooseCardsFirstAction");
        show(new app.game.ui.GameFragment(), true, "chooseCardsFirst");
    }

    /** COMPUTER_TURN: the board with the computer's move. */
    public void proceed() {
        current = states.get("ComputerAction");
        show(new GameBoardFragment(), false, "computerAction");
    }

    private void show(Fragment screen, boolean humanTurn, String tag) {
        // A host that is no longer attached shows nothing, although current has already changed.
        if (fragment.isAdded()) {
            Bundle arguments = new Bundle();
            arguments.putBoolean("HumanTurn", humanTurn);
            screen.setArguments(arguments);
            BackStackRecord transaction = new BackStackRecord(fragment.getChildFragmentManager());
            transaction.replace(R.id.mainFragmentContainer, screen, tag);
            // Commits while allowing state loss, so a commit after the host saved its state does
            // not throw.
            transaction.commitInternal(true);
        }
    }
}
