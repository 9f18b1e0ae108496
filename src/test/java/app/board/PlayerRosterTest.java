/*
 * Checks PlayerRoster's seating, names, turn passing and end of game for a human and two
 * computers.
 */
package app.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class PlayerRosterTest {
    @Test
    public void turnsGoRoundTheTable() {
        // The human sits at index 0. The given names become the computers' display names, while
        // each name stays "Computer N" by seat.
        PlayerRoster roster = new PlayerRoster("Anna", 3, new ArrayList(Arrays.asList("Bob", "Cleo")));
        ArrayList<Player> players = (ArrayList<Player>) roster.players;
        assertEquals("Computer 2", players.get(2).name);
        assertEquals("Cleo", players.get(2).getDisplayName());
        assertEquals(players.get(1), roster.getNextPlayer(players.get(0)));
        // Turns wrap from the last seat back to the first.
        assertEquals(players.get(0), roster.getNextPlayer(players.get(2)));
        players.get(2).hasTurn = true;
        assertEquals(players.get(2), roster.getActivePlayer());
        players.get(0).hasTurn = true;
        try {
            roster.getActivePlayer();
            throw new AssertionError("two players had the turn");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void theGameIsOverWhenTheHumanOrAllComputersAreOut() {
        PlayerRoster roster = new PlayerRoster("Anna", 3, null);
        ArrayList<Player> players = (ArrayList<Player>) roster.players;
        // A status of -1 marks a player as out. One computer out of two leaves the game running;
        // the human out, or every computer out, ends it.
        players.get(1).status = -1;
        assertFalse(roster.isGameOver());
        players.get(2).status = -1;
        assertTrue(roster.isGameOver());
        players.get(2).status = 0;
        players.get(0).status = -1;
        assertTrue(roster.isGameOver());
    }
}
