/*
 * Plays the game's turns. A kind-2 instance runs each move in a fixed order: the action changes
 * cards or history, the shared PlayerState counters update, then the round-end checks run and the
 * turn passes on. endRound takes lives, then either records the finished game or picks the next
 * dealer. choose (kind 8) works out computer moves from hand and table scores.
 */
package app.game;

import android.app.Activity;

import actions.Action;
import actions.ChangeAllAction;

import app.board.Player;
import app.board.PlayerRoster;
import app.cards.Hand;
import app.cards.model.CardAction;
import app.cards.model.CardHolder;
import app.cards.model.GameSingleton;
import app.cards.model.GameState;
import app.cards.model.KeepPolicy;
import app.cards.model.PlayerState;

import render.GameRenderer;

import score.ScoreBoard;

import turns.TurnController;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Kind-tagged class, game roles:
 * kind 2, the action dispatcher: first = HashMap of CardAction to its actions.Action, second = the pass
 * list (a ValueTriple: second roster, third turns.TurnController); it plays a move and returns the next
 * GameState;
 * kind 8, the computer players' control: first = PlayerState, second = PlayerRoster;
 * kind 6, a GameRenderer that plays CHANGE_ALL for player second through dispatcher first when its
 * animation ends.
 * Stand-in role (UMP): passConsentParams(Activity, ConsentParams) hands the request parameters on as they are.
 */
public final class GameEngine implements GameRenderer {
    public final int kind;
    public Object first, second;

    public GameEngine(int kind) {
        this.kind = kind;
    }

    public GameEngine(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    public Object passConsentParams(Activity activity, Object params) {
        return params;
    }

    public GameState playMove(CardAction action, Player player) {
        return play(action, player, 0, 0);
    }

    /** CHANGE_ONE: the player's card handIndex for the table's card tableIndex. */
    public GameState playChangeOne(Player player, int handIndex, int tableIndex) {
        return play(CardAction.CHANGE_ONE, player, handIndex, tableIndex);
    }

    /** A dealer's first choice; FINAL when the game is over. */
    public GameState nextState(KeepPolicy policy, Player dealer) {
        // Checked before any move, so no first choice is played once the game is over.
        if (controller().roster.isGameOver()) {
            return GameState.FINAL;
        }
        return playMove(policy == KeepPolicy.FIRST_CHANGE ? CardAction.FIRST_CHANGE : CardAction.FIRST_KEEP, dealer);
    }

    /** The move the active player would make at this difficulty (1 easy, 2 normal, 3 tough). */
    public ScoreBoard computerMove(int difficulty) {
        TurnController controller = controller();
        // controller.computerPlayers decides the move for whoever is active; this method does not
        // apply it.
        return controller.computerPlayers.choose(controller.roster.getActivePlayer(), difficulty);
    }

    @Override
    public GameState getGameState() {
        // Kind 6 only: first must be the dispatching GameEngine and second the player who changes
        // all.
        return ((GameEngine) first).playMove(CardAction.CHANGE_ALL, (Player) second);
    }

    private TurnController controller() {
        return (TurnController) ((ValueTriple) second).third;
    }

    private GameState play(CardAction action, Player player, int handIndex, int tableIndex) {
        TurnController controller = controller();
        PlayerState state = controller.state;
        PlayerRoster roster = controller.roster;
        GameSingleton table = GameSingleton.INSTANCE;
        ((Action) ((HashMap) first).get(action)).apply(player, handIndex, tableIndex);
        if (action != CardAction.SHIFT) {
            // Any move but a shift resets the consecutive-shift count that ShiftAction keeps in
            // score.
            state.score = 0;
        }
        state.hasPassed = action == CardAction.SHIFT;
        state.lastCard = player;
        // moves grows by one per move, and choose divides it by the player count to lower the
        // knock limit.
        state.moves++;
        table.finalRound = !state.history.empty;
        for (Player each : (ArrayList<Player>) roster.players) {
            // 31 or three aces end the round at once
            if (each.hand.score() >= 31) {
                return endRound(controller);
            }
        }
        Player next = roster.getNextPlayer(player);
        // In the final round play stops when the turn would reach the last knocker again, so
        // everyone else has had one move since the knock.
        if (table.finalRound && next.equals(((CardHolder) state.history.last()).card)) {
            return endRound(controller);
        }
        // The first round ends when a regular move hands the turn to the player after the dealer;
        // the dealer's opening keep or change does not count.
        if (action != CardAction.FIRST_KEEP && action != CardAction.FIRST_CHANGE
                && next.equals(roster.getNextPlayer(state.dealer))) {
            state.firstRound = false;
        }
        player.hasTurn = false;
        next.hasTurn = true;
        // A next player of kind 1 gets UPDATE_ACTION; any other kind means COMPUTER_TURN.
        return next.kind == 1 ? GameState.UPDATE_ACTION : GameState.COMPUTER_TURN;
    }

    /** The losers the filter picks lose a life (3 down to 0, then out at -1). */
    private GameState endRound(TurnController controller) {
        PlayerState state = controller.state;
        state.open = false;
        // The KNOCK action is used here only for its say method, to log each lost life.
        Action log = (Action) ((HashMap) first).get(CardAction.KNOCK);
        for (Player loser : (List<Player>) controller.filter.filterCards(state.history)) {
            loser.status--;
            // A status of 0 drops to -1 and logs message_out; 2 drops to 1 and logs
            // message_loses_life.
            log.say(loser.status < 0 ? "message_out" : "message_loses_life", loser);
        }
        PlayerRoster roster = controller.roster;
        if (roster.isGameOver()) {
            int human = roster.getHumanPlayer().status;
            // turnCount becomes 3 when the human is out, 2 when the human still has all three
            // lives, and 1 otherwise.
            state.turnCount = human < 0 ? 3 : human == 3 ? 2 : 1;
            ChangeAllAction stores = (ChangeAllAction) ((HashMap) first).get(CardAction.CHANGE_ALL);
            ArrayList<String> winners = new ArrayList<>();
            ArrayList<Player> all = new ArrayList<>((ArrayList<Player>) roster.players);
            all.addAll((ArrayList<Player>) roster.extras);
            for (Player player : all) {
                stores.nameStore.addResult(player.getDisplayName(), player.status >= 0);
                if (player.status >= 0) {
                    winners.add(player.getDisplayName());
                }
            }
            // The entry starts with the current date and time as year-month-day and hours:minutes,
            // then two spaces, then the winners joined by commas.
            stores.statsStore.addGame(String.format("%tF %<tR  ", new Date()) + String.join(", ", winners));
        } else {
            // the next dealer is picked while every player still has a seat
            Player dealer = roster.getNextPlayer(state.dealer);
            // Players below 0 are skipped, so the deal only goes to someone still in the game.
            while (dealer.status < 0) {
                dealer = roster.getNextPlayer(dealer);
            }
            state.dealer = dealer;
        }
        return GameState.GAME_STATISTICS;
    }

    /**
     * Kind 8: a legal move for the player. Easy takes the first card swap that helps and knocks
     * late; normal takes the best swap and may change all; tough also asks for new cards and knocks
     * earlier. The knock limit drops by one each time round the table.
     */
    public ScoreBoard choose(Player player, int difficulty) {
        PlayerState state = (PlayerState) first;
        GameSingleton table = GameSingleton.INSTANCE;
        Hand hand = player.hand;
        Hand open = table.deck;
        double now = hand.score();
        double best = -1;
        int handIndex = 0;
        int tableIndex = 0;
        for (int i = 0; i < 3; i++) {
            for (int k = 0; k < 3; k++) {
                // Scores the hand after putting table card k in place of hand card i, for all nine
                // pairs.
                double score = hand.replaceCard(open.getCard(k), hand.getCard(i)).score();
                // best starts at -1, so the first pair always counts; at difficulty 1 updates stop
                // once best beats the current score, which keeps the first helpful swap.
                if (score > best && !(difficulty == 1 && best > now)) {
                    best = score;
                    handIndex = i;
                    tableIndex = k;
                }
            }
        }
        double all = open.score();
        // Integer division: difficulty 2 with 4 players after 9 moves gives 32 - 4 - 2 = 26.
        int limit = 32 - 2 * difficulty - state.moves / ((PlayerRoster) second).getPlayerCount();
        // Knocks only outside the final round, when first-round knocking is allowed or the first
        // round is over, the hand reaches the limit and no swap or table change scores higher.
        if (!table.finalRound && (!state.firstRound || state.knockingInFirstRound) && now >= limit && now >= best
                && now >= all) {
            return new ScoreBoard(CardAction.KNOCK, 0, 0);
        }
        if (difficulty > 1 && all > best && all > now) {
            return new ScoreBoard(CardAction.CHANGE_ALL, 0, 0);
        }
        if (difficulty == 3 && table.newCardsOn789 && open.hasSevenEightNine() && best <= now) {
            return new ScoreBoard(CardAction.NEW_CARDS, 0, 0);
        }
        if (best > now) {
            return new ScoreBoard(CardAction.CHANGE_ONE, handIndex, tableIndex);
        }
        return new ScoreBoard(CardAction.SHIFT, 0, 0);
    }
}
