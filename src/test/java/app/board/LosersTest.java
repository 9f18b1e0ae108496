/*
 * Checks how CardFilter picks a round's losers and how TurnOrderComparator orders players. It uses
 * three fixed hands: twenty (queen and king of hearts), fifteen (seven and eight of clubs) and
 * fifteenToo (seven and eight of diamonds). Knocks are pushed onto PlayerState.INSTANCE's shared
 * history, which both the filter and the comparator read, so each test's knocks are cleared
 * afterwards.
 */
package app.board;

import static app.cards.Cards.player;
import static org.junit.Assert.assertEquals;

import app.cards.model.CardFilter;
import app.cards.model.CardHolder;
import app.cards.model.PlayerState;
import app.state.RoundConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class LosersTest {
    private final Player twenty = player("twenty", "QH", "KH", "7S");
    private final Player fifteen = player("fifteen", "7C", "8C", "9D");
    private final Player fifteenToo = player("fifteenToo", "7D", "8D", "9S");

    /**
     * The history belongs to a singleton; without this, a knock from one test would carry into the
     * next.
     */
    @After
    public void clearHistory() {
        PlayerState.INSTANCE.history.clear();
    }

    /**
     * Builds a fresh filter over a copy of the players. byRankAndSuit feeds isFirstTurn,
     * knockerLoses feeds isBonusRound, and the filter reads the shared knock history.
     */
    private static List losers(boolean byRankAndSuit, boolean knockerLoses, Player... players) {
        CardFilter filter = new CardFilter();
        filter.context = new ArrayList(Arrays.asList(players));
        filter.target = PlayerState.INSTANCE;
        filter.isFirstTurn = byRankAndSuit;
        filter.isBonusRound = knockerLoses;
        return filter.filterCards(PlayerState.INSTANCE.history);
    }

    private static void knocks(Player player) {
        PlayerState.INSTANCE.history.push(new CardHolder(player));
    }

    @Test
    public void theLowestScoresLose() {
        assertEquals(Arrays.asList(fifteen, fifteenToo), losers(false, false, twenty, fifteen, fifteenToo));
        // Two fifteens with no higher hand make an all-way tie, and then nobody loses.
        assertEquals(Collections.emptyList(), losers(false, false, fifteen, fifteenToo));
    }

    @Test
    public void threeAcesMakeEveryoneElseLose() {
        Player aces = player("aces", "AH", "AS", "AC");
        Player thirtyOne = player("thirtyOne", "AD", "KD", "TD");
        // The aces' 33 beats even thirtyOne's 31, and both other players lose, not just the
        // lowest.
        assertEquals(Arrays.asList(thirtyOne, fifteen), losers(false, false, thirtyOne, aces, fifteen));
    }

    @Test
    public void rankAndSuitBreakTies() {
        // diamonds is the first suit, so the diamond fifteen loses
        assertEquals(Arrays.asList(fifteenToo), losers(true, false, twenty, fifteen, fifteenToo));
        // at 30.5 the triple of the earlier rank loses
        Player sevens = player("sevens", "7H", "7S", "7C");
        Player kings = player("kings", "KH", "KS", "KC");
        assertEquals(Arrays.asList(sevens), losers(true, false, kings, sevens));
    }

    @Test
    public void theKnockerLosesAloneOnATieWhenThatRuleIsOn() {
        knocks(fifteenToo);
        assertEquals(Arrays.asList(fifteenToo), losers(false, true, twenty, fifteen, fifteenToo));
        assertEquals(Arrays.asList(fifteen, fifteenToo), losers(false, false, twenty, fifteen, fifteenToo));
        // Drops fifteenToo's knock so that twenty's is the only one. Twenty is not among the
        // lowest, so the rule changes nothing.
        clearHistory();
        knocks(twenty);
        assertEquals(Arrays.asList(fifteen, fifteenToo), losers(false, true, twenty, fifteen, fifteenToo));
    }

    @Test
    public void turnOrderPutsTheWorstFirst() {
        RoundConfig history = PlayerState.INSTANCE.history;
        List<Player> players = new ArrayList<>(Arrays.asList(twenty, fifteen, fifteenToo));
        players.sort(new TurnOrderComparator(history, false, false));
        assertEquals(Arrays.asList(fifteen, fifteenToo, twenty), players);
        // With rank and suit on, the diamond fifteen sorts ahead of the club fifteen.
        players.sort(new TurnOrderComparator(history, true, false));
        assertEquals(Arrays.asList(fifteenToo, fifteen, twenty), players);
        // The list is now fifteenToo, fifteen, twenty; fifteen's knock moves it back to first once
        // the knocker flag is on.
        knocks(fifteen);
        players.sort(new TurnOrderComparator(history, false, true));
        assertEquals(Arrays.asList(fifteen, fifteenToo, twenty), players);
    }
}
