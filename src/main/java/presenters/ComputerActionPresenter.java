/*
 * Gathers everything the turn board needs: the engine, table, roster, player state, seat view-id
 * maps, menu tips and the two rule switches. createGameState takes a snapshot of the human's hand
 * against the table cards, and createScoreState asks the engine for the active computer's move.
 * Fields are assigned once in the constructor, and several of them alias the same objects.
 */
package presenters;

import app.board.Player;
import app.board.PlayerRoster;
import app.cards.model.CardSetAnimator;
import app.cards.model.GameSingleton;
import app.cards.model.MessageLog;
import app.cards.model.PlayerState;
import app.game.CardSource;
import app.game.GameEngine;
import app.cardview.CardFace;
import config.RoundConfig;
import menu.MenuItem2;
import score.ScoreBoard;
import state.GameState;
import table.Position;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View model of the turn board. The seat maps: highlight = status text, highlight border = name
 * label, card = seat card set, card face = given card, card back = seat card back, stack = lives
 * image, card badge = seat number.
 */
public final class ComputerActionPresenter {
    public CardSource cardSource;
    public final GameEngine engine;
    public final GameEngine rules;
    public final int moveDelayMs;
    public final int difficultyLevel;
    public final GameSingleton gameSingleton;
    public final MessageLog messageLog;
    public final PlayerRoster roster;
    public final PlayerState playerState;
    public final CardSetAnimator cardSetAnimator;
    public final Player humanPlayer;
    public final Map buttonMap;
    public final Map labelViewIds;
    public final Map rendererMap;
    public final Map cardSetMap;
    public final Map<Position, Integer> positionViewIds;
    public final Map<Position, Integer> imageViewIds;
    public final Map<Position, Integer> textViewIds;
    public final Map cardViewBinders;
    public final boolean showLabels;
    public final List<MenuItem2> tips;
    public final RoundConfig knockState;
    public final RoundConfig swapState;

    public ComputerActionPresenter(CardSource cardSource, GameEngine actions, int moveDelayMs, GameSingleton gameSingleton,
            MessageLog messageLog, PlayerRoster roster, PlayerState playerState,
            HashMap<Position, Integer> highlightIds, HashMap<Position, Integer> highlightBorderIds,
            HashMap<Position, Integer> cardSlotIds, HashMap<Position, Integer> cardFaceIds,
            HashMap<Position, Integer> cardBackIds, HashMap<Position, Integer> cardStackIds,
            HashMap<Position, Integer> cardBadgeIds, HashMap strategyByAction, boolean newCardsOn789,
            boolean editComputerNames, boolean knockingInFirstRound, int difficultyLevel,
            List<MenuItem2> menuItems, RoundConfig firstRoundRule, RoundConfig newCardsRule) {
        this.cardSource = cardSource;
        // One engine is stored under two names, so engine and rules are always the same object.
        engine = rules = actions;
        this.moveDelayMs = moveDelayMs;
        this.difficultyLevel = difficultyLevel;
        this.gameSingleton = gameSingleton;
        this.messageLog = messageLog;
        this.roster = roster;
        this.playerState = playerState;
        // The player state also serves as the card-set animator, so both fields point to one
        // object.
        cardSetAnimator = playerState;
        humanPlayer = roster.getHumanPlayer();
        // The fields' names differ from the parameters: buttonMap holds highlight ids,
        // labelViewIds highlight-border ids, rendererMap card-slot ids, cardSetMap card-face ids,
        // positionViewIds card-back ids, imageViewIds stack ids and textViewIds badge ids.
        buttonMap = highlightIds;
        labelViewIds = highlightBorderIds;
        rendererMap = cardSlotIds;
        cardSetMap = cardFaceIds;
        positionViewIds = cardBackIds;
        imageViewIds = cardStackIds;
        textViewIds = cardBadgeIds;
        cardViewBinders = strategyByAction;
        // showLabels takes the editComputerNames flag; the knock and new-cards rules are read
        // through knockState and swapState.
        showLabels = editComputerNames;
        tips = menuItems;
        knockState = firstRoundRule;
        swapState = newCardsRule;
    }

    /** Snapshot for the board: the human's hand against the table's cards. */
    public GameState createGameState() {
        // A new snapshot on every call; sound is left unset.
        GameState s = new GameState();
        s.roster = roster;
        s.ownHand = humanPlayer.hand;
        // The opposing hand is the table's open cards, gameSingleton.deck, not another player's
        // hand.
        s.opponentHand = gameSingleton.deck;
        // Comes from the knock rule's getAllowed, which also checks firstRound when that rule's
        // source is a PlayerState.
        s.canStop = knockState.getAllowed();
        s.finished = gameSingleton.finalRound;
        s.animationDuration = moveDelayMs;
        return s;
    }

    /** The active computer's move: u = its ScoreBoard, v = its CardAction. */
    public CardFace createScoreState() {
        // Each call asks the engine for a fresh move at the stored difficulty. The board is passed
        // both whole and as its action.
        ScoreBoard board = engine.computerMove(difficultyLevel);
        return new CardFace(board, board.action);
    }
}
