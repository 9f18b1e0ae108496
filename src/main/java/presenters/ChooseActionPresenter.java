/*
 * The constructor accepts the turn's delay, fragment, roster, table and log but keeps none of
 * them, so an instance carries no state.
 */
package presenters;

import app.board.PlayerRoster;
import app.cards.model.GameSingleton;
import app.cards.model.MessageLog;
import app.game.ui.GameBoardFragment;

/** The "ChooseAction" state (the human's turn); its board reads the turn-board presenter. */
public final class ChooseActionPresenter {
    public ChooseActionPresenter(int moveDelayMs, GameBoardFragment fragment, PlayerRoster roster, GameSingleton gameSingleton, MessageLog messageLog) {
    }
}
