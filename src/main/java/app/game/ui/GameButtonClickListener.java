/*
 * Handles the four action buttons of the card board, picked by operation: knock, new cards, change
 * all and shift. Each branch asks the rules on the owner's view model for the human player's move,
 * which returns a new GameState. The branch then either applies that state at once through
 * applyMove or hands it to a task that runs after a sound delay, a message fade or a card
 * animation. Knock and shift disable the buttons before anything else.
 */
package app.game.ui;

import app.board.Player;
import app.board.PlayerRoster;
import app.cardview.TraceRunnable;
import layout.BoardSize;
import app.cards.model.CardAction;
import app.cards.model.GameState;
import app.cards.model.TimedMessage;
import app.cards.model.MessageLog;
import table.CardSetRenderer;
import table.Position;
import support.CallbackRunnable;

import de.valtevel.schwimmendeluxe.R;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class GameButtonClickListener implements View.OnClickListener {
    public final GameBoardFragment owner;
    public final int operation;

    /*
     * Operations:
     * 0: knock
     * 1: new cards
     * 2: change all
     * 3: shift
     */

    public GameButtonClickListener(GameBoardFragment owner, int operation) {
        this.operation = operation;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Player player;
        switch (this.operation) {
            case 0: {
                final GameBoardFragment owner = this.owner;
                owner.disableButtons();

                player = ((PlayerRoster) owner.gameState.roster).getHumanPlayer();
                // The move is computed before the sound check, so the same state is used whether
                // it is applied now or later.
                final GameState newState = owner.viewModel.rules.playMove(CardAction.KNOCK, player);

                final Activity activity = owner.activity;
                boolean soundEffects = false;
                if (null != activity) {
                    // The preferences are stored on the owner as a side effect. With no activity
                    // attached, sound counts as off and the move is applied at once.
                    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                    owner.settingsPreferences = prefs;
                    soundEffects = prefs.getBoolean("SOUND_EFFECTS", true);
                }
                if ( soundEffects ) {
                    owner.stopSound();
                    owner.playSound(CardAction.KNOCK);
                    owner.handler = new Handler();
                    // The new Handler is kept on the owner, and the delay equals the animation
                    // duration in milliseconds, so the knock sound plays before the task runs.
                    owner.handler.postDelayed(new AfterSoundTask(this, newState, 14, false), owner.gameState.animationDuration);
                } else {
                    owner.applyMove(newState);
                }
                break;
            }
            case 1: {
                final GameBoardFragment owner = this.owner;
                player = ((PlayerRoster) owner.gameState.roster).getHumanPlayer();
                final GameState newState = owner.viewModel.rules.playMove(CardAction.NEW_CARDS, player);

                final MessageLog log = owner.viewModel.messageLog;
                // The rules report an unavailable deal through the message log, so this check has
                // to follow playMove. Only the first message is compared, and it is compared
                // against the localized no_new_cards text.
                if (log.messages.size() > 0) {
                    String text = ((TimedMessage) log.messages.get(0)).text;
                    if (text != null && text.equals(owner.getActivity().getString(R.string.no_new_cards))) {
                        TextView msg = (TextView) owner.rootView.findViewById(R.id.infoText);
                        msg.setText(owner.getActivity().getString(R.string.no_new_cards));
                        // In this case no sound plays, and the new state goes to the task run
                        // after the fade instead of being applied here.
                        owner.fadeIn(msg, new AfterMessageTask(this, newState, 14, false));
                        break;
                    }
                }
                owner.stopSound();
                owner.playSound(CardAction.NEW_CARDS);
                owner.applyMove(newState);
                break;
            }
            case 2: {
                final GameBoardFragment owner = this.owner;
                owner.stopSound();
                // Unlike knock, the change-all sound ignores the sound setting and plays before
                // the move is computed.
                owner.playSound( CardAction.CHANGE_ALL );
                player = ((PlayerRoster) owner.gameState.roster).getHumanPlayer();
                final GameState newState = owner.viewModel.rules.playMove(CardAction.CHANGE_ALL, player);
                owner.applyMove( newState );
                break;
            }
            // case 3:
            default: {
                final GameBoardFragment owner = this.owner;
                owner.disableButtons();

                final BoardSize size = owner.computeBoardSize();
                final int densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
                new BoardSize(size, densityDpi);
                final BoardSize cardViewSize = new BoardSize(BoardSize.DEFAULT_WIDTH, BoardSize.DEFAULT_HEIGHT);
                final HashMap<Integer, CardSetRenderer> map = new HashMap<>();
                map.put(0, new CardSetRenderer(Position.CENTER_LEFT));
                map.put(1, new CardSetRenderer(Position.CENTER_CENTER));
                map.put(2, new CardSetRenderer(Position.CENTER_RIGHT));
                // Only the center renderer, key 1, is aligned to the board and the default card
                // size.
                for (int setIndex : Arrays.asList(1)) {
                    map.get(setIndex).align(size, cardViewSize);
                }

                final int owner2 = owner.viewModel.playerState.score;
                final int deckSize = ((ArrayList) ((PlayerRoster) owner.gameState.roster).players).size();
                // With four players in the roster, the all-passed branch runs when the score is 3;
                // any other score applies the shift at once.
                if ( owner2 == deckSize - 1 ) {
                    player = ((PlayerRoster) owner.gameState.roster).getHumanPlayer();
                    final GameState newState = owner.viewModel.rules.playMove(CardAction.SHIFT, player);
                    final TextView msg = (TextView) owner.rootView.findViewById(R.id.infoText);
                    msg.setText(R.string.all_passed);
                    owner.fadeIn(msg, new TraceRunnable(3));

                    // The own card set fades to transparent over the animation duration, and its
                    // end action receives the new state.
                    final View view2 = owner.ownCardSetView;
                    view2.animate()
                            .alpha(0f)
                            .setDuration(owner.gameState.animationDuration)
                            .withEndAction(
                                    new CallbackRunnable(this, view2, newState, 14, false) )
                            .start();
                } else {
                    player = ((PlayerRoster) owner.gameState.roster).getHumanPlayer();
                    final GameState newState = owner.viewModel.rules.playMove(CardAction.SHIFT, player);
                    owner.applyMove( newState );
                }
                break;
            }
        }
    }
}
