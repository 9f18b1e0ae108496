/*
 * Drives the game engine directly inside a GameFragment hosted by a Robolectric Main activity.
 * start() stores the options and commits the fragment; d, roster and the player fields then point
 * at the new game. set() and lowHands() rig the cards; playMove, playChangeOne and computerMove
 * play; nextRound() presses the round result's next button. Outcomes are read from the
 * PlayerState, GameSingleton, Deck and MessageLog singletons. lowHands gives every player 15 and
 * puts 9, 9, queen on the table, so nothing ends a round unasked.
 */
package app.game;

import static app.cards.Cards.hand;
import static org.junit.Assert.*;

import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.BackStackRecord;
import app.board.Player;
import app.board.PlayerRoster;
import app.cards.Hand;
import app.cards.model.*;
import app.game.ui.RoundResultFragment;
import app.presenter.StatisticsPresenter;
import app.screens.ActionClickListener;
import de.valtevel.schwimmendeluxe.ConsentAndAdsTest;
import de.valtevel.schwimmendeluxe.Main;
import de.valtevel.schwimmendeluxe.R;
import java.util.*;
import menu.DialogItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import score.ScoreBoard;

/** The game engine as GameFragment.buildActionMap joins it, hosted in Main. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    private final PlayerState ps = PlayerState.INSTANCE;
    private final GameSingleton table = GameSingleton.INSTANCE;
    private GameFragment host;
    private GameEngine d;
    private PlayerRoster roster;
    private Player ann, c1, c2;

    /** Starts a game as the name dialog does, after Main's first run; prefs are key, value pairs. */
    private void start(int players, int level, Object... prefs) {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        ConsentAndAdsTest.consentUpdated(main);
        android.content.SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(main).edit();
        // Options come as key, value pairs. A Boolean is stored as a boolean; any other value is
        // cast to String, so another type throws ClassCastException.
        for (int i = 0; i < prefs.length; i += 2) {
            if (prefs[i + 1] instanceof Boolean) e.putBoolean((String) prefs[i], (Boolean) prefs[i + 1]);
            else e.putString((String) prefs[i], (String) prefs[i + 1]);
        }
        // commit writes at once, so the fragment sees the options when it builds the game.
        e.commit();
        Bundle args = new Bundle();
        args.putString("name", "Ann");
        args.putInt("playerCount", players);
        args.putInt("difficultyLevel", level);
        host = new GameFragment();
        host.setArguments(args);
        BackStackRecord t = new BackStackRecord(main.getSupportFragmentManager());
        t.replace(R.id.fragment_holder, host, "GameFragment");
        t.commitInternal(true);
        // The engine runs headless: the state machine shows no screens (the board is another job's).
        host.presenter.fragment = new GameFragment();
        d = host.actionMap;
        roster = host.game;
        List<Player> all = (List<Player>) roster.players;
        ann = all.get(0);
        c1 = all.get(1);
        // c2 stays null with two players. lowHands then must not be used, because set() with a
        // null player rigs the table instead.
        c2 = players > 2 ? all.get(2) : null;
    }

    /** The round result screen's "next" button. */
    private void nextRound() {
        RoundResultFragment result = new RoundResultFragment();
        // The round's statistics state is the view model that the next button acts on.
        result.viewModel = (StatisticsPresenter) host.presenter.states.get("GameStatistics");
        new ActionClickListener(result, 4).onClick(null);
    }

    /** Sets a hand (or the table's cards, for null) and takes its cards out of the deck. */
    private void set(Player p, String a, String b, String c) {
        Hand h = hand(a, b, c);
        // Taking the rigged cards out of the deck keeps each card in one place, so a later draw
        // cannot hand one of them out again.
        Deck.INSTANCE.cards.removeAll(h.cards);
        if (p == null) table.deck = h; else p.hand = h;
    }

    /** No hand ends the round by itself. */
    private void lowHands() {
        set(ann, "7C", "8C", "TD");
        set(c1, "7D", "8D", "TS");
        set(c2, "7S", "8S", "TH");
        set(null, "9C", "9D", "QS");
    }

    private List<String> log() {
        return MessageLog.INSTANCE.getMessages();
    }

    @Test
    public void wholeGameWithComputerControlReachesFinal() {
        // Levels 1 to 3 are played with 3, 6 and 9 players; only level 3 turns on early knocking
        // and new cards on 7-8-9.
        for (int level = 1; level <= 3; level++) {
            start(3 * level, level, "KNOCKING_IN_FIRST_ROUND", level == 3, "NEW_CARDS_ON_789", level == 3);
            GameState s = d.nextState(KeepPolicy.FIRST_KEEP, ann);
            for (int moves = 0; !roster.isGameOver(); moves++) {
                // Bounds the loop, so an engine that never ends a game fails instead of hanging.
                assertTrue(moves < 20000);
                if (s == GameState.GAME_STATISTICS) {
                    nextRound();
                    // While ps.open holds after a round, every computer still in the roster has a
                    // status of at least 0.
                    for (Player p : (List<Player>) roster.players) assertTrue(!ps.open || p.status >= 0 || p == ann);
                    if (ps.open && ps.moves == 0) // the human deals: the first choice screen's state
                        assertSame(host.presenter.states.get("ChooseCardsFirstAction"), host.presenter.current);
                    // If the round is open and the human deals with no moves made, the first
                    // choice is given as FIRST_CHANGE. If the round is open and already under way,
                    // s becomes null and play goes on. Otherwise s stays GAME_STATISTICS, so next
                    // is pressed again unless the game is over.
                    s = !ps.open ? s : ps.moves == 0 ? d.nextState(KeepPolicy.FIRST_CHANGE, ann) : null;
                    continue;
                }
                Player p = roster.getActivePlayer();
                // The engine chooses for whoever holds the turn, the human included, at this
                // level's strength.
                ScoreBoard b = d.computerMove(level);
                CardAction a = b.action;
                assertFalse(a == CardAction.FIRST_KEEP || a == CardAction.FIRST_CHANGE);
                // A knock needs the final round not yet begun and the first-round rule's
                // allowance; new cards need their rule and a 7-8-9 on the table.
                if (a == CardAction.KNOCK) assertTrue(!table.finalRound && host.firstRoundRule.getAllowed());
                if (a == CardAction.NEW_CARDS) assertTrue(host.newCardsRule.getAllowed() && table.deck.hasSevenEightNine());
                int logged = log().size();
                // CHANGE_ONE carries the hand and table indices chosen by the engine; every other
                // action goes through playMove.
                s = a == CardAction.CHANGE_ONE ? d.playChangeOne(p, b.handIndex(), b.deckIndex()) : d.playMove(a, p);
                assertTrue(log().size() > logged);
            }
            assertEquals(GameState.GAME_STATISTICS, s);
            // From here the host itself shows screens, so the final screen is really added.
            host.presenter.fragment = host;
            nextRound();
            assertNotNull(host.getChildFragmentManager().findFragmentByTag("finalScreen"));
            // The stores keep what earlier levels saved. After level 2 there are 6 names, not 9,
            // because the three-player game's names are among the six-player game's, and there are
            // 2 stored games.
            assertEquals(3 * level, host.nameStore.names().size());
            assertEquals(level, host.statsStore.lastGames().size());
        }
    }

    @Test
    public void newGameDealsAndTheDealerChoosesFirst() {
        start(9, 2, "EDIT_COMPUTER_NAMES", true, "COMPUTER_NAME_8", "Bo\nMo",
                "SPEED_PREFERENCE", "Very fast");
        assertEquals(500, host.moveDelayMs);
        assertNotNull(host.getChildFragmentManager().findFragmentByTag("chooseCardsFirst"));
        List<Player> all = (List<Player>) roster.players;
        // The line break in the stored name shows as a space.
        assertEquals("Bo Mo", all.get(8).getDisplayName());
        Set<Object> dealt = new HashSet<>(table.deck.cards);
        for (Player p : all) dealt.addAll(p.hand.cards);
        // The table and nine hands hold 30 distinct cards; the 2 left in the deck make up the full
        // 32.
        assertEquals(30, dealt.size());
        assertEquals(2, Deck.INSTANCE.cards.size());
        assertSame(ann, roster.getActivePlayer());
        assertSame(ann, ps.dealer);
        // Everyone gets the same hand, so the swap below is judged by object identity alone.
        for (Player p : all) p.hand = hand("7C", "8D", "9S");
        Hand dealtHand = ann.hand, open = table.deck = hand("7H", "8H", "TS");
        // FIRST_CHANGE swaps the hand objects of the human and the table, then passes the turn to
        // c1, a computer.
        assertEquals(GameState.COMPUTER_TURN, d.nextState(KeepPolicy.FIRST_CHANGE, ann));
        assertSame(open, ann.hand);
        assertSame(dealtHand, table.deck);
        assertSame(c1, roster.getActivePlayer());
        assertEquals(Arrays.asList("Ann takes the table's cards."), log());
        start(3, 2, "SPEED_PREFERENCE", "Fast");
        assertTrue(host.moveDelayMs > 500 && host.moveDelayMs < 1000); // between very fast and normal
    }

    @Test
    public void actionsChangeHandsAndTableAndLogThemselves() {
        start(3, 2);
        lowHands();
        Hand annHand = ann.hand;
        d.playMove(CardAction.FIRST_KEEP, ann);
        assertSame(annHand, ann.hand);
        set(c1, "7H", "8H", "9H");
        set(null, "AH", "KS", "QD");
        // Swaps c1's card 0 (7H) with the table's card 2 (QD); c2, a computer, plays next.
        assertEquals(GameState.COMPUTER_TURN, d.playChangeOne(c1, 0, 2));
        assertEquals(hand("QD", "8H", "9H"), c1.hand);
        assertEquals(hand("AH", "KS", "7H"), table.deck);
        Hand c2Hand = c2.hand, open = table.deck;
        // CHANGE_ALL trades whole hand objects; the human is next, hence UPDATE_ACTION.
        assertEquals(GameState.UPDATE_ACTION, d.playMove(CardAction.CHANGE_ALL, c2));
        assertSame(open, c2.hand);
        assertSame(c2Hand, table.deck);
        int left = Deck.INSTANCE.cards.size();
        // The new table shares no card with c2's former hand, and the deck count stays as it was.
        d.playMove(CardAction.NEW_CARDS, ann);
        for (Object c : c2Hand.cards) assertFalse(table.deck.cards.contains(c));
        assertEquals(left, Deck.INSTANCE.cards.size());
        assertEquals(Arrays.asList("Ann keeps the first cards.", "Computer 1 swaps one card.",
                "Computer 2 swaps all three cards.", "Ann asks for new cards."), log());
    }

    @Test
    public void tableIsRenewedWhenEveryoneShifts() {
        start(3, 2);
        lowHands();
        d.playMove(CardAction.FIRST_KEEP, ann);
        Hand open = table.deck;
        d.playMove(CardAction.SHIFT, c1);
        d.playMove(CardAction.SHIFT, c2);
        assertSame(open, table.deck);
        // The third shift in a row, by the last of three players, renews the table.
        d.playMove(CardAction.SHIFT, ann);
        for (Object c : open.cards) assertFalse(table.deck.cards.contains(c));
        assertEquals("Everyone passed: new cards on the table.", log().get(log().size() - 1));
    }

    @Test
    public void knockIsAllowedAfterTheFirstRoundAndEndsItAfterOneMoreTurnEach() {
        // Runs once without and once with knocking allowed in the first round.
        for (boolean early : new boolean[] {false, true}) {
            start(3, 3, "KNOCKING_IN_FIRST_ROUND", early);
            lowHands();
            d.playMove(CardAction.FIRST_KEEP, ann);
            set(c1, "KH", "QH", "JH");
            set(null, "7S", "8D", "9C");
            // c1 holds 30 in hearts against a three-suit table, so level 3 knocks whenever the
            // rule allows it.
            assertEquals(early, host.firstRoundRule.getAllowed());
            assertEquals(early, d.computerMove(3).action == CardAction.KNOCK);
            // Plays one full turn each, so the first round is over and knocking becomes allowed.
            if (!early) {
                d.playMove(CardAction.SHIFT, c1);
                d.playMove(CardAction.CHANGE_ALL, c2);
                d.playMove(CardAction.CHANGE_ALL, ann);
                set(null, "7S", "8D", "9C");
                assertTrue(host.firstRoundRule.getAllowed());
                assertEquals(CardAction.KNOCK, d.computerMove(3).action);
            }
            ann.hand = hand("AC", "KC", "7D");
            c2.hand = hand("7C", "8D", "9S");
            // After c1's knock each other player gets one more turn: c2, then the human.
            assertEquals(GameState.COMPUTER_TURN, d.playMove(CardAction.KNOCK, c1));
            assertEquals(GameState.UPDATE_ACTION, d.playMove(CardAction.SHIFT, c2));
            // No second knock is chosen once one has happened.
            assertNotEquals(CardAction.KNOCK, d.computerMove(3).action);
            assertEquals(GameState.GAME_STATISTICS, d.playMove(CardAction.SHIFT, ann));
            // c2's 9 (three suits, nine highest) is below the human's 21 and c1's 30, so only c2's
            // status falls from 3 to 2.
            assertEquals(Arrays.asList(3, 3, 2), Arrays.asList(ann.status, c1.status, c2.status));
            assertEquals("Computer 2 loses a life.", log().get(log().size() - 1));
        }
    }

    @Test
    public void thirtyOneOrThreeAcesEndTheRoundAtOnce() {
        start(3, 2);
        lowHands();
        d.playMove(CardAction.FIRST_KEEP, ann);
        ann.hand = hand("AC", "KC", "7D");
        c2.hand = hand("AH", "KH", "QH");
        // c2's 31 ends the round right after c1's shift, though c2 has not moved.
        assertEquals(GameState.GAME_STATISTICS, d.playMove(CardAction.SHIFT, c1));
        // c1's 15 from lowHands is lowest against 21 and 31, so c1 alone loses.
        assertEquals(Arrays.asList(3, 2, 3), Arrays.asList(ann.status, c1.status, c2.status));
        assertSame(c1, ps.dealer); // the round's end picks the next dealer
        nextRound();
        // the dealer made the new round's first choice, which ends it at once on a dealt 31
        assertSame(c1, ps.lastCard);
        ann.status = c1.status = c2.status = 3;
        lowHands();
        c1.hand = hand("AH", "AS", "AD");
        // c1's three aces end the round; the human and c2 tie at 15 and both lose.
        assertEquals(GameState.GAME_STATISTICS, d.playMove(CardAction.SHIFT, c2));
        assertEquals(Arrays.asList(2, 3, 2), Arrays.asList(ann.status, c1.status, c2.status));
    }

    @Test
    public void losersGoOutAndTheGameEndsWithItsRecords() {
        start(3, 2);
        lowHands();
        d.playMove(CardAction.FIRST_KEEP, ann);
        // With status 0, the next loss puts c1 out at -1.
        c1.status = 0;
        c1.hand = hand("7C", "8D", "9S");
        // One hand object is shared by two players, both at 31, so only c1 can lose.
        ann.hand = c2.hand = hand("AH", "KH", "QH");
        d.playMove(CardAction.SHIFT, c1);
        assertEquals(-1, c1.status);
        assertEquals("Computer 1 is out.", log().get(log().size() - 1));
        assertSame(c2, ps.dealer);
        nextRound();
        // The player who is out leaves the roster at the next round.
        assertEquals(Arrays.asList(ann, c2), roster.players);
        assertSame(c2, ps.lastCard); // the dealer's first choice may end the round on a dealt 31
        ann.status = 3;
        c2.status = 0;
        c2.hand = hand("7C", "8D", "9S");
        ann.hand = hand("AH", "KH", "QH");
        // The human's 31 against c2's 9 takes c2's last life and ends the game.
        assertEquals(GameState.GAME_STATISTICS, d.playMove(CardAction.SHIFT, roster.getActivePlayer()));
        assertTrue(roster.isGameOver());
        assertEquals(2, ps.turnCount);
        assertEquals(1, host.nameStore.wins("Ann"));
        assertEquals(1, host.nameStore.games("Computer 1"));
        assertEquals(0, host.nameStore.wins("Computer 2"));
        assertTrue(host.statsStore.lastGames().get(0).endsWith("Ann"));
        host.presenter.fragment = host;
        nextRound();
        assertNotNull(host.getChildFragmentManager().findFragmentByTag("finalScreen"));
        ((DialogItem) host.menuItems.get(4)).callback.run();
        assertTrue(host.nameStore.names().isEmpty() && host.statsStore.lastGames().isEmpty());
    }

    @Test
    public void harderComputersChooseBetterMoves() {
        start(3, 1, "NEW_CARDS_ON_789", true);
        lowHands();
        d.playMove(CardAction.FIRST_KEEP, ann);
        c1.hand = hand("7H", "8S", "9D");
        table.deck = hand("AH", "TH", "KS");
        ScoreBoard easy = d.computerMove(1);
        // Level 1 swaps c1's 7H for the table's AH, index 0 with index 0, making 11.
        assertEquals(Arrays.asList(CardAction.CHANGE_ONE, 0, 0), Arrays.asList(easy.action, easy.handIndex(), easy.deckIndex()));
        // Level 2 takes the whole table, whose ace and ten of hearts make 21.
        assertEquals(CardAction.CHANGE_ALL, d.computerMove(2).action);
        c1.hand = hand("AH", "KH", "QC");
        table.deck = hand("7S", "8D", "9C");
        // Holding 21 against a 7-8-9 table, level 2 shifts while level 3 asks for new cards.
        assertEquals(CardAction.SHIFT, d.computerMove(2).action);
        assertEquals(CardAction.NEW_CARDS, d.computerMove(3).action);
    }
}
