/*
 * Plays real games in Robolectric and checks what appears after a round and after a game: the
 * result tables, the final screen, the last-game statistics and the interstitial ad, plus the
 * game's menu and info dialogs and the choice of the next dealer. Each test calls start (directly
 * or through winGame) to go from the setup screen into a GameFragment. It then sets players'
 * statuses and hands and ends the round by having the human keep a hand. The "Game Options" and
 * "Overall Statistics" preference files carry settings in and counters out. main and host are
 * shared by every helper, so start must run first.
 */
package app.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.board.Player;
import app.cards.Cards;
import app.cards.model.MessageLog;
import app.game.GameFragment;
import app.game.dialog.TipDialog;

import de.valtevel.schwimmendeluxe.ConsentAndAdsTest;
import de.valtevel.schwimmendeluxe.Main;
import de.valtevel.schwimmendeluxe.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The screens after a round and after a game, the game's menu entries and the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {
    /**
     * Set by start; every other helper reads main or host, so calling them before start ends in a
     * NullPointerException.
     */
    private Main main;
    private GameFragment host;

    /**
     * The same file the setup screen and the result screens use, read here through the application
     * context so tests can seed it before the activity exists.
     */
    private SharedPreferences options() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Game Options", 0);
    }

    /** Starts a game from the setup screen with the given players and difficulty. */
    private Player start(int players, int difficulty) {
        // commit writes synchronously, so both values are stored before the activity is built and
        // the start button is clicked.
        options().edit().putInt("playerCount", players).putInt("difficultyLevel", difficulty).commit();
        main = Robolectric.buildActivity(Main.class).setup().get();
        // Waits for the consent update queued during setup and runs what it posted, so the game
        // starts on an activity whose startup work has finished.
        ConsentAndAdsTest.consentUpdated(main);
        main.findViewById(R.id.btnStartGame).performClick();
        // The click's fragment transaction runs only once the main looper is idled; without this,
        // findFragmentByTag would still return null.
        ShadowLooper.idleMainLooper();
        host = (GameFragment) main.getSupportFragmentManager().findFragmentByTag("GameFragment");
        return host.game.getHumanPlayer();
    }

    private Player computer(int n) {
        // Reads players through a raw List cast and indexes it directly; the tests only pass 1 and
        // up here, with start returning the human separately.
        return (Player) ((List) host.game.players).get(n);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // Idling three seconds of looper time also runs work posted with a delay after the click,
        // so assertions see the screen the click leads to.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    /** The human keeps the dealt hand, which ends the round at once when someone holds 31. */
    private void keep(Player human, String... cards) {
        // Only the first three card codes are used: extra codes are ignored, and fewer than three
        // throw ArrayIndexOutOfBoundsException.
        human.hand = Cards.hand(cards[0], cards[1], cards[2]);
        click(R.id.keepbutton);
    }

    /** Row i of a result table, its cells joined by "|". */
    private String row(int table, int i) {
        // Every child of the table must be a row ViewGroup whose cells are all TextViews, or the
        // casts throw ClassCastException.
        ViewGroup row = (ViewGroup) ((ViewGroup) main.findViewById(table)).getChildAt(i);
        StringBuilder text = new StringBuilder();
        // Each cell is followed by "|", so an empty last cell gives a doubled "||" at the end, as
        // in the human's row of the first test.
        for (int c = 0; c < row.getChildCount(); c++) text.append(((TextView) row.getChildAt(c)).getText()).append('|');
        return text.toString();
    }

    private String s(int id) {
        return main.getString(id);
    }

    /** Two players, the human wins the last round with 31 and goes on to the final screen. */
    private void winGame() {
        // Any data source gets empty media info, so the final screen's sound player can be
        // prepared in Robolectric without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Player human = start(2, 1);
        // With status 0, losing this round puts computer 1 out, which ends a two-player game after
        // this single round.
        computer(1).status = 0;
        // Mixed suits: 7, 8 and 9 count only as the best single suit, 9 points, as the first
        // test's table shows.
        computer(1).hand = Cards.hand("7C", "8D", "9S");
        // Ace, king and ten of hearts make 11 + 10 + 10 = 31, which ends the round at once.
        keep(human, "AH", "KH", "TH");
        // Leaves the round result; the game is already over, so this leads to the final screen.
        click(R.id.buttonNext);
    }

    @Test
    public void roundResultShowsBothTablesTheAnnouncementATipAndGoesOn() {
        Player human = start(3, 1);
        computer(1).hand = Cards.hand("7C", "8D", "9S");
        computer(2).hand = Cards.hand("7D", "8S", "9C");
        // Three aces for the human; the expected row shows the string resource in its score cell
        // instead of a points value.
        keep(human, "AH", "AS", "AC");
        assertEquals("Flaggy" + s(R.string.initial_announcement), ((TextView) main.findViewById(R.id.announcement)).getText().toString());
        assertEquals("1. |Flaggy|" + s(R.string.score_eighty_three) + "||", row(R.id.tableFinalResult, 0));
        // equal hands share the rank; the losers are marked
        assertEquals("2. |Computer 2|9.0 points|" + s(R.string.player_first_and_last) + "|", row(R.id.tableFinalResult, 1));
        assertEquals("|Computer 1|9.0 points|" + s(R.string.player_first_and_last) + "|", row(R.id.tableFinalResult, 2));
        // Lives after the round: the human keeps 3 and both computers with 9 points lose one each,
        // down to 2; only the first of the equal rows gets a rank.
        assertEquals(Arrays.asList("1. |Flaggy|3 lives|", "2. |Computer 1|2 lives|", "|Computer 2|2 lives|"),
                Arrays.asList(row(R.id.tableCumulative, 0), row(R.id.tableCumulative, 1), row(R.id.tableCumulative, 2)));
        // The latest alert dialog, shown with the round result, is the tip whose title is the
        // info_complete_message_log string.
        assertEquals(s(R.string.info_complete_message_log), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // the human deals the next round
        host.rules.dealer = human;
        click(R.id.buttonNext);
        // No gameStatistics fragment is left, and the next round opens on the chooseCardsFirst
        // screen.
        assertNull(host.getChildFragmentManager().findFragmentByTag("gameStatistics"));
        assertTrue(host.getChildFragmentManager().findFragmentByTag("chooseCardsFirst").isVisible());
    }

    @Test
    public void finalScreenCountsTheGameAndGoesOnToTheLastGameStatistics() {
        winGame();
        GameOverFragment screen = (GameOverFragment) host.getChildFragmentManager().findFragmentByTag("finalScreen");
        assertTrue(screen.isVisible());
        // The screen's background is made from scrollalwayswin and the sound player is set to the
        // congratulations sound.
        assertEquals(R.drawable.scrollalwayswin, shadowOf(main.findViewById(R.id.baseVertical).getBackground()).getCreatedFromResId());
        assertEquals(R.raw.congratulations, shadowOf(screen.soundPlayer).getSourceResId());
        SharedPreferences stats = main.getSharedPreferences("Overall Statistics", 0);
        // Difficulty 1 is counted under the EASY keys: one game played, one won and one crown won,
        // all for two players.
        assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(stats.getInt("EASY_GAMES_WITH_2_PLAYERS", 0),
                stats.getInt("EASY_WON_WITH_2_PLAYERS", 0), stats.getInt("EASY_CROWN_WON_WITH_2_PLAYERS", 0)));
        // Back on the final screen goes on to the lastGameStatistics screen.
        click(R.id.buttonBack);
        assertTrue(host.getChildFragmentManager().findFragmentByTag("lastGameStatistics").isVisible());
    }

    @Test
    public void lastGameStatisticsHintsCountsDownAndAsksForAReviewBeforeANewGame() {
        // With 1 win left, this win brings the count to 0, which is asserted below.
        options().edit().putInt("wins until rate", 1).commit();
        winGame();
        click(R.id.buttonBack);
        // On this screen buttonNext is hidden and buttonNext2 starts the next game, with the
        // result_hint text shown instead.
        assertEquals(View.GONE, main.findViewById(R.id.buttonNext).getVisibility());
        TextView hint = main.findViewById(R.id.resultHint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(s(R.string.result_hint), hint.getText().toString());
        assertEquals(0, options().getInt("wins until rate", 5));
        click(R.id.buttonNext2);
        // The new game is started only after "Never rate" is stored as true; the new GameFragment
        // is a different instance that opens on chooseCardsFirst.
        assertTrue(options().getBoolean("Never rate", false));
        GameFragment next = (GameFragment) main.getSupportFragmentManager().findFragmentByTag("GameFragment");
        assertNotSame(host, next);
        assertTrue(next.getChildFragmentManager().findFragmentByTag("chooseCardsFirst").isVisible());
    }

    @Test
    public void backOnTheLastGameStatisticsAsksForTheDueReviewThenLeavesTheGame() {
        options().edit().putInt("wins until rate", 1).commit();
        winGame();
        click(R.id.buttonBack);
        // Back with the count due stores "Never rate" and then removes the GameFragment entirely.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(options().getBoolean("Never rate", false));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("GameFragment"));
    }

    @Test
    public void aLostToughGameCountsOnlyAsPlayedAndNotTowardsTheReview() {
        // Difficulty 3 is counted under the TOUGH keys; the human's status 0 makes losing this
        // round lose the game.
        Player human = start(2, 3);
        human.status = 0;
        computer(1).hand = Cards.hand("AH", "KH", "TH");
        keep(human, "7C", "8D", "9S");
        click(R.id.buttonNext);
        // The whole statistics file holds one entry: only the games-played counter is written for
        // a loss, nothing under won or crown.
        assertEquals("{TOUGH_GAMES_WITH_2_PLAYERS=1}", main.getSharedPreferences("Overall Statistics", 0).getAll().toString());
        assertEquals(R.drawable.scrollalwayslose, shadowOf(main.findViewById(R.id.baseVertical).getBackground()).getCreatedFromResId());
        click(R.id.buttonBack);
        // The default passed in is 5, so a stored 5 or no entry at all both pass; either way the
        // loss did not lower the count.
        assertEquals(5, options().getInt("wins until rate", 5));
    }

    @Test
    public void interstitialShowsAfterEveryFewGames() {
        // A value of 4 makes the game counted by this win the fifth, the case in which the
        // interstitial is shown.
        options().edit().putInt("fifeGamesOver", 4).commit();
        winGame();
        assertNotNull(main.viewModel.interstitial);
        // Clicked without idling, so the assertions below can see the state between the ad's
        // dismissal and the reload it posts.
        main.findViewById(R.id.buttonBack).performClick();
        // the loaded ad was shown and closed; the next one is still loading
        assertNull(main.viewModel.interstitial);
        ShadowLooper.idleMainLooper();
        assertNotNull(main.viewModel.interstitial);
        // The count rose from 4 to 5, and once the ad is gone the last-game statistics screen is
        // showing.
        assertEquals(5, options().getInt("fifeGamesOver", 0));
        assertTrue(host.getChildFragmentManager().findFragmentByTag("lastGameStatistics").isVisible());
    }

    @Test
    public void confirmedMenuEntriesResetTheScoresAndCancelTheGame() {
        start(3, 1);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        // One stored name result so the reset can be seen emptying nameStore.
        host.nameStore.addResult("Flaggy", true);
        // TipDialog opens on the menu entry stored under TippNumber; entry 4 is confirmed before
        // entry 1, and each confirmation's posted work is run by the idle below.
        for (int entry : new int[] {4, 1}) {
            prefs.edit().putInt("TippNumber", entry).commit();
            AlertDialog dialog = new TipDialog(new AlertDialog.Builder(main), prefs, prefs, "TippNumber", host.menuItems).create();
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        // host is still read after its fragment was removed, through the reference kept in this
        // test.
        assertTrue(host.nameStore.names().isEmpty());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("GameFragment"));
    }

    @Test
    public void infoEntriesShowTheLogAndTheRecords() {
        start(3, 1);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        host.nameStore.addResult("Flaggy", true);
        host.statsStore.addGame("Flaggy won");
        // MessageLog is a shared INSTANCE that may hold messages from earlier steps, so the log
        // entry is only checked for its ending.
        MessageLog.INSTANCE.addMessage("Flaggy knocks.");
        String[] shown = new String[3];
        // Info entries 0, 1 and 2 show the message log, the name records and the game records;
        // each dialog's message text is captured right after show.
        for (int entry = 0; entry < 3; entry++) {
            prefs.edit().putInt("TippNumber", entry).commit();
            AlertDialog dialog = new TipDialog(new AlertDialog.Builder(main), prefs, prefs, "TippNumber", host.infoItems).create();
            dialog.show();
            shown[entry] = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        }
        assertTrue(shown[0].endsWith("Flaggy knocks."));
        // One result added as won shows as "1 / 1", with surrounding whitespace trimmed.
        assertEquals("Flaggy: 1 / 1", shown[1].trim());
        assertEquals("Flaggy won", shown[2]);
    }

    @Test
    public void aDealerWhoGoesOutIsFollowedByTheNextPlayerStillIn() {
        // Four players: out has status 0 and loses with 9 points, while the other two hold 11 + 10
        // = 21 in spades and in diamonds.
        Player human = start(4, 1);
        Player out = computer(1);
        Player next = computer(2);
        out.status = 0;
        out.hand = Cards.hand("7C", "8D", "9S");
        next.hand = Cards.hand("AS", "KS", "8C");
        computer(3).hand = Cards.hand("AD", "KD", "7H");
        // out deals this round; since it goes out, the deal must pass to next, the player after it
        // who is still in.
        host.rules.dealer = out;
        keep(human, "AH", "KH", "TH");
        assertEquals(next, host.rules.dealer);
        // the next round's dealer makes its first choice at once (a dealt 31 ends that round)
        main.findViewById(R.id.buttonNext).performClick();
        assertEquals(next, host.rules.lastCard);
        // The player who went out is kept in game.extras.
        assertTrue(((List) host.game.extras).contains(out));
    }
}
