/*
 * Plays through the real screens. start() opens Main under Robolectric, stores boolean options,
 * completes consent, sets the setup screen's difficulty and presses start; host is then the game
 * fragment, and screen() finds its child screens by tag. Delays and animations run only when
 * idle() advances the main looper's clock, so each test clicks, idles long enough, then reads the
 * screens, the GameSingleton table and host.rules. rig() fixes the hands and the table right after
 * the deal, so no computer move depends on chance.
 */
package app.game.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.board.Player;
import app.bridge.TaggedAdapter;
import app.cards.Cards;
import app.cards.model.GameState;
import app.cards.model.GameSingleton;
import de.valtevel.schwimmendeluxe.Main;
import de.valtevel.schwimmendeluxe.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** A game played on screen from the setup screen: first choice, turn board, computer turns. */
@RunWith(RobolectricTestRunner.class)
public class GameBoardTest {
    ActivityController<Main> controller;
    int difficulty = 1;
    app.game.GameFragment host;

    void start(Object... prefs) {
        controller = Robolectric.buildActivity(Main.class).setup();
        SharedPreferences.Editor e = android.preference.PreferenceManager.getDefaultSharedPreferences(controller.get()).edit();
        // Only boolean options can be passed; any other value throws ClassCastException.
        for (int i = 0; i < prefs.length; i += 2) e.putBoolean((String) prefs[i], (Boolean) prefs[i + 1]);
        e.commit();
        de.valtevel.schwimmendeluxe.ConsentAndAdsTest.consentUpdated(controller.get());
        ((app.screens.GameSetupFragment) controller.get().getSupportFragmentManager().findFragmentByTag("HomeFragment")).difficulty = difficulty;
        controller.get().findViewById(R.id.btnStartGame).performClick();
        // Runs the work the click posted, so the game fragment exists to be found.
        idle(0);
        host = (app.game.GameFragment) controller.get().getSupportFragmentManager().findFragmentByTag("GameFragment");
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task that falls due; idle(0) runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    Fragment screen(String tag) {
        return host.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Keeps the first hand and lets the computers play up to the human's turn. */
    GameBoardFragment toBoard(Object... prefs) {
        start(prefs);
        rig();
        ((GameFragment) screen("chooseCardsFirst")).keepButton.performClick();
        // 20 s of looper time covers both computers' delayed moves up to the human's turn.
        idle(20000);
        return (GameBoardFragment) screen("chooseAction");
    }

    /** Only sevens to nines, and no 7-8-9 on the table: no 31 and no new cards before the human's turn. */
    void rig() {
        rig("7H 8H 9S", "7S 8S 9H", "7D 9D 9C", "7C 8C 8D");
    }

    /** The human's, computer 1's and computer 2's hands and the table. */
    void rig(String... cards) {
        for (int i = 0; i < 4; i++) {
            String[] c = cards[i].split(" ");
            // Index 0 is the human and 1 and 2 the computers; the fourth entry becomes the table.
            if (i < 3) ((java.util.List<Player>) host.game.players).get(i).hand = Cards.hand(c[0], c[1], c[2]);
            else GameSingleton.INSTANCE.deck = Cards.hand(c[0], c[1], c[2]);
        }
    }

    Player human() {
        return host.game.getHumanPlayer();
    }

    @Test
    public void hostBuildsGameShowsFirstStateAndStartsAnew() {
        start();
        GameFragment first = (GameFragment) screen("chooseCardsFirst");
        // The first state is the human's first choice of cards.
        assertSame(host.presenter.states.get("ChooseCardsFirstAction"), host.presenter.current);
        assertSame(human(), first.player);
        // One view per card of the human's hand.
        assertEquals(3, first.cardSetView.getChildCount());
        String name = host.gameName;
        app.game.GameFragment old = host;
        // A new start replaces the host fragment but keeps its name and player count.
        old.startGame();
        idle(0);
        host = (app.game.GameFragment) controller.get().getSupportFragmentManager().findFragmentByTag("GameFragment");
        assertNotSame(old, host);
        assertEquals(name, host.gameName);
        assertEquals(old.playerCount, host.playerCount);
        assertNotNull(screen("chooseCardsFirst"));
        // recreated, the host restores through the activity's view model, which starts the game anew
        old = host;
        controller.recreate();
        idle(0);
        host = (app.game.GameFragment) controller.get().getSupportFragmentManager().findFragmentByTag("GameFragment");
        assertNotSame(old, host);
        assertEquals(name, host.gameName);
        assertNotNull(screen("chooseCardsFirst"));
    }

    @Test
    public void firstChoiceHintKeepAndWinnerAtOnce() {
        start();
        AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(hint.isShowing());
        // The negative button turns hints off, which the stored HINTS false shows.
        hint.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(android.preference.PreferenceManager.getDefaultSharedPreferences(controller.get()).getBoolean("HINTS", true));
        rig(); // no computer holds 31 too
        // The human's 31 ends the round on the first choice.
        human().hand = Cards.hand("AH", "KH", "TH");
        GameFragment first = (GameFragment) screen("chooseCardsFirst");
        first.keepButton.performClick();
        TextView marquee = first.rootView.findViewById(R.id.marquee);
        assertTrue(marquee.getText().toString().startsWith(human().getDisplayName()));
        // After 2 s of looper time the round result screen is shown.
        idle(2000);
        assertNotNull(screen("gameStatistics"));
    }

    @Test
    public void keepMovesHandAndComputersPlayToTheBoard() {
        start("HINTS", false);
        rig();
        int moves = host.rules.moves;
        ((GameFragment) screen("chooseCardsFirst")).keepButton.performClick();
        idle(20000);
        GameBoardFragment board = (GameBoardFragment) screen("chooseAction");
        assertFalse(board.computerTurn);
        assertTrue(human().hasTurn);
        assertEquals(moves + 3, host.rules.moves); // the keep and both computers' moves
        View seat = board.rootView.findViewById(R.id.left_up_card_back);
        assertEquals(View.VISIBLE, seat.getVisibility());
        assertEquals("1", ((TextView) board.rootView.findViewById(R.id.left_up_card_badge)).getText().toString());
        android.widget.ImageView lives = board.rootView.findViewById(R.id.left_up_stack);
        assertTrue(lives.isShown() && lives.getDrawable() != null);
    }

    @Test
    public void knockWithSoundAppliesAfterTheDelay() {
        GameBoardFragment board = toBoard("HINTS", false, "KNOCKING_IN_FIRST_ROUND", true);
        // Early knocking is on, so knocking is offered on the human's first turn.
        assertTrue(board.stopButton.isEnabled());
        // The shadow player needs media info for its source; a 100 ms length and no preparation
        // delay let the knock's sound play.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(100, 0));
        board.stopButton.performClick();
        // The knock is scheduled on a handler, not applied at once.
        assertNotNull(board.handler);
        assertNotNull(board.player); // the knock's sound
        // The button turns off at once, so it cannot be pressed again while the delay runs.
        assertFalse(board.stopButton.isEnabled());
        idle(board.gameState.animationDuration);
        // Only after the animation's duration does the final round begin.
        assertTrue(GameSingleton.INSTANCE.finalRound);
    }

    @Test
    public void computerChangeAllAndNewCardsEndInTheNextState() {
        difficulty = 2;
        start("HINTS", false);
        // c1 holds 9 against a table worth 31 in hearts; the level-2 computer takes all three
        // cards and ends the round.
        rig("7C 8C 9S", "7S 8D 9H", "7D 8S 9D", "AH KH TH");
        ((GameFragment) screen("chooseCardsFirst")).keepButton.performClick();
        idle(20000);
        assertEquals(31, ((java.util.List<Player>) host.game.players).get(1).hand.score(), 0);
        assertNotNull(screen("gameStatistics"));
        difficulty = 3;
        start("HINTS", false, "NEW_CARDS_ON_789", true);
        // c1 holds 30 in spades, and the 7H 8H 9C on the table lets a level-3 computer ask for new
        // cards.
        rig("7C 8C QS", "AS KS 9S", "JD 8S QD", "7H 8H 9C");
        String table = GameSingleton.INSTANCE.deck.toString();
        ((GameFragment) screen("chooseCardsFirst")).keepButton.performClick();
        idle(20000);
        assertNotEquals(table, GameSingleton.INSTANCE.deck.toString()); // new cards on the table
        // Which screen follows depends on the new cards, so either one is accepted.
        assertTrue(screen("chooseAction") != null || screen("gameStatistics") != null);
    }

    @Test
    public void changeAllAndNewCardsButtons() {
        GameBoardFragment board = toBoard("HINTS", false);
        String table = GameSingleton.INSTANCE.deck.toString();
        // knockButton is the change-all button: the human's hand takes the table's cards.
        board.knockButton.performClick();
        assertEquals(table, human().hand.toString());
        board = toBoard("HINTS", false, "NEW_CARDS_ON_789", true);
        assertTrue(board.swapButton.isEnabled()); // by the own hand's 7-8-9
        table = GameSingleton.INSTANCE.deck.toString();
        board.swapButton.performClick();
        // idle(1000) lets the new cards land before the table is read.
        idle(1000);
        assertNotEquals(table, GameSingleton.INSTANCE.deck.toString());
    }

    @Test
    public void shiftMovesOn() {
        GameBoardFragment board = toBoard("HINTS", false);
        int moves = host.rules.moves;
        View pass = board.passButton;
        pass.performClick();
        assertFalse(pass.isEnabled());
        idle(board.gameState.animationDuration);
        // The move only counts once the animation's duration has passed.
        assertTrue(host.rules.moves > moves);
        assertNotSame(board, screen("chooseAction"));
    }

    @Test
    public void swapByTwoTaps() {
        // SWAP_CARD_METHOD false selects swapping by two taps.
        GameBoardFragment board = toBoard("HINTS", false, "SWAP_CARD_METHOD", false);
        assertTrue(board.knockButton.isEnabled()); // change all
        assertTrue(board.passButton.isEnabled());
        assertFalse(board.stopButton.isEnabled()); // no knocking in the first round
        assertFalse(board.swapButton.isEnabled()); // NEW_CARDS_ON_789 is off after the first run
        Object table = GameSingleton.INSTANCE.deck.getCard(1);
        board.ownCardSetView.getImageButtons().get(0).performClick();
        // The first tap only marks the own card.
        assertEquals(0, board.selectedIndex);
        board.opponentCardSetView.getImageButtons().get(1).performClick();
        assertEquals(table, human().hand.getCard(0));
        // The second tap makes the swap and clears the mark.
        assertEquals(-1, board.selectedIndex);
    }

    @Test
    public void swapByDragAndDrop() {
        GameBoardFragment board = toBoard();
        // Hints are on, so the turn's tip shows and the tips preferences count it as 1.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing()); // the turn's tip
        assertEquals(1, board.tippsPreferences.getInt("TippNumber", 0));
        Object table = GameSingleton.INSTANCE.deck.getCard(2);
        View target = board.opponentCardSetView.getImageButtons().get(2), own = board.ownCardSetView.getImageButtons().get(0);
        // DragEvent has no public constructor, so one is built by reflection and its action and
        // clip data are set by field.
        DragEvent drop = ReflectionHelpers.callConstructor(DragEvent.class);
        ReflectionHelpers.setField(drop, "mAction", DragEvent.ACTION_DROP);
        // The clip's text is the own card's index, so the table's card 2 goes to the hand's slot
        // 1.
        ReflectionHelpers.setField(drop, "mClipData", ClipData.newPlainText("chosenCenterCard", "1"));
        // dispatchDragEvent returns true when the drop was taken.
        assertTrue(target.dispatchDragEvent(drop));
        assertEquals(table, human().hand.getCard(1));
        // the drag's end reaches every slot that took it, and leaves no pick for a later tap
        DragEvent ended = ReflectionHelpers.callConstructor(DragEvent.class);
        ReflectionHelpers.setField(ended, "mAction", DragEvent.ACTION_DRAG_ENDED);
        own.dispatchDragEvent(ended);
        target.dispatchDragEvent(ended);
        assertEquals(-1, board.selectedIndex);
        assertEquals(-1, board.selectedOtherIndex);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void boardHeightLeavesOutTheStatusBarInPixels() {
        GameBoardFragment board = toBoard("HINTS", false);
        android.content.res.Resources res = controller.get().getResources();
        // The platform's status bar height, looked up by its resource name.
        int bar = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        controller.get().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        assertEquals(metrics.heightPixels - bar, board.computeBoardSize().height);
    }

    @Test
    public void executeInstructionShowsTheScreenOfEachState() {
        start("HINTS", false);
        // Drives the state machine directly; each state must show its screen under its own tag.
        TaggedAdapter adapter = new TaggedAdapter(host.presenter, 17);
        adapter.executeInstruction(GameState.UPDATE_ACTION, null, false);
        Fragment board = screen("chooseAction");
        assertTrue(board instanceof GameBoardFragment);
        adapter.executeInstruction(GameState.UPDATE_ACTION, null, false); // reused while shown
        assertSame(board, screen("chooseAction"));
        // a computer has the turn
        host.game.getHumanPlayer().hasTurn = false;
        host.game.getNextPlayer(host.game.getHumanPlayer()).hasTurn = true;
        adapter.executeInstruction(GameState.COMPUTER_TURN, null, false);
        assertSame(host.presenter.states.get("ComputerAction"), host.presenter.current);
        assertTrue(screen("computerAction") instanceof GameBoardFragment);
        adapter.executeInstruction(GameState.CHOOSE_CARDS_FIRST, null, false);
        assertTrue(screen("chooseCardsFirst") instanceof GameFragment);
        adapter.executeInstruction(GameState.GAME_STATISTICS, null, false);
        assertTrue(screen("gameStatistics") instanceof RoundResultFragment);
        adapter.executeInstruction(GameState.LAST_GAME_STATISTICS, null, false);
        assertTrue(screen("lastGameStatistics") instanceof MainFragment);
        adapter.executeInstruction(GameState.FINAL, null, false);
        assertTrue(screen("finalScreen") instanceof GameOverFragment);
        // SCORE has no screen and is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> adapter.executeInstruction(GameState.SCORE, null, false));
    }
}
