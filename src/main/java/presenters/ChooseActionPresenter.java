package presenters;

import app.board.PlayerRoster;
import app.cards.model.GameSingleton;
import app.cards.model.MessageLog;
import app.game.ui.GameFragment2;

/** The "ChooseAction" state: the human's turn on the given board fragment. */
public final class ChooseActionPresenter {
    public final int moveDelayMs;
    public final GameFragment2 fragment;
    public final PlayerRoster roster;
    public final GameSingleton gameSingleton;
    public final MessageLog messageLog;

    public ChooseActionPresenter(int moveDelayMs, GameFragment2 fragment, PlayerRoster roster, GameSingleton gameSingleton, MessageLog messageLog) {
        this.moveDelayMs = moveDelayMs;
        this.fragment = fragment;
        this.roster = roster;
        this.gameSingleton = gameSingleton;
        this.messageLog = messageLog;
    }
}
