/*
 * Keeps the seated players in turn order and the players who have left play; in mode 1 it instead
 * holds a text and the Splitter that cuts it into pieces for iteration and printing. The mode-0
 * constructor seats the local human (kind 1) first, then playerCount - 1 computers (kind 2).
 * refresh moves out computers into extras, and the turn and game-over queries scan the seated list
 * expecting exactly one human and exactly one player with hasTurn set.
 */
package app.board;

import com.google.android.gms.internal.ads.Splitter;
import com.google.android.gms.internal.ads.SplitterStrategy;
import com.google.android.gms.internal.ads.Joiner;

import app.cards.CardIterator;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Mode 0 holds ArrayLists of players and extras; mode 1 holds a CharSequence and a Splitter. Methods
 * that cast to ArrayList work only in mode 0.
 */
public final class PlayerRoster implements Iterable {
	public final int mode;
	public final Object players;
	public final Object extras;

	public PlayerRoster(Splitter extras, CharSequence players) {
		this.mode = 1;
		this.players = players;
		this.extras = extras;
	}

	public Player getActivePlayer() {
		Player player = null;
		Iterator iterator = ((ArrayList) this.players).iterator();

		while (iterator.hasNext()) {
			Player elt = (Player) iterator.next();
			if (elt.hasTurn) {
				if (player != null) {
					// The loop scans the whole list instead of stopping at the first match, which
					// is how it catches a second player holding the turn.
					throw new IllegalStateException("Two players have their turn!");
				}

				player = elt;
			}
		}

		if (player == null) {
			throw new IllegalStateException("No player has his turn!");
		} else {
			return player;
		}
	}

	public Player getHumanPlayer() {
		Iterator iterator = ((ArrayList) this.players).iterator();

		while (iterator.hasNext()) {
			Player player = (Player) iterator.next();
			int kind = player.kind;
			if (kind == 1) {
				return player;
			}
		}

		throw new AssertionError();
	}

	public Player getNextPlayer(Player player) {
		// Throws NullPointerException for a null argument before any search.
		player.getClass();
		int i = 0;

		while (true) {
			if (i >= ((ArrayList) this.players).size()) {
				i = -1;
				break;
			}

			// Matches by name, so any Player with the same name finds this seat, not only the same
			// instance.
			if (((Player) ((ArrayList) this.players).get(i)).name.equals(player.name)) {
				break;
			}

			++i;
		}

		if (i == -1) {
			throw new IllegalArgumentException("Illegal name");
		} else {
			// Steps one seat past the match and wraps: with three players and the match at index
			// 2, i becomes 3, which equals size, so it resets to 0.
			++i;
			if (i == ((ArrayList) this.players).size()) {
				i = 0;
			}

			// Walk on, wrapping to the start, until a non-null entry is found.
			while (true) {
				ArrayList players = (ArrayList) this.players;
				Player next;
				if (i == players.size()) {
					i = 0;
					next = (Player) players.get(0);
				} else {
					next = (Player) players.get(i);
				}

				if (next != null) {
					return next;
				}

				++i;
			}
		}
	}

	public int countAll() {
		return ((ArrayList) this.players).size() + ((ArrayList) this.extras).size();
	}

	@Override
	public final Iterator iterator() {
		switch (this.mode) {
			case 0 -> {
				return new CardIterator(this, 1);
			}
		}

		Splitter source = (Splitter) extras;
		return ((SplitterStrategy) source.strategy).iterator(source, (CharSequence) this.players);
	}

	public int getPlayerCount() {
		return ((ArrayList) this.players).size();
	}

	/** Computer players who are out (status below 0) leave the table for the extras. */
	public void refresh() {
		for (Iterator it = ((ArrayList) this.players).iterator(); it.hasNext(); ) {
			Player player = (Player) it.next();
			// The human (kind 1) stays seated even when out, so isGameOver can still read the
			// human's status.
			if (player.status < 0 && player.kind != 1) {
				it.remove();
				((ArrayList) this.extras).add(player);
			}
		}
	}

	public boolean isGameOver() {
		// The game ends when the human is out, or when no other seated player has status 0 or
		// more; a human at 2 with computers at -1 and 0 is not over, but it is once the 0 drops to
		// -1.
		if (this.getHumanPlayer().status < 0) {
			return true;
		} else {
			Iterator iterator = ((ArrayList) this.players).iterator();

			while (iterator.hasNext()) {
				Player player = (Player) iterator.next();
				if (player.status > -1 && player != this.getHumanPlayer()) {
					return false;
				}
			}

			return true;
		}
	}

	@Override
	public String toString() {
		switch (this.mode) {
			case 0 -> {
				return super.toString();
			}
		}
		StringBuilder builder = new StringBuilder();
		builder.append('[');
		Joiner.appendTo(builder, this, ", ");
		builder.append(']');
		return builder.toString();
	}

	public PlayerRoster(String localPlayerName, int playerCount, ArrayList computerPlayerNames) {
		this.mode = 0;
		this.players = new ArrayList(9);
		this.extras = new ArrayList(8);
		Player player = new Player(localPlayerName, 1);
		if (((ArrayList) this.players).contains(player)) {
			throw new IllegalArgumentException("Player already exists!");
		} else {
			((ArrayList) this.players).add(player);

			for (int i = 1; i < playerCount; ++i) {
				Object[] args0 = new Object[]{i};
				String computerName = String.format("%s%d", "Computer ", args0[0]);
				Player computer;
				if (computerPlayerNames == null) {
					computer = new Player(computerName, 2);
				} else {
					// A supplied list sets only display names, read at index i - 1, so it needs at
					// least playerCount - 1 entries; the name used for equality stays Computer i.
					String displayName = (String) computerPlayerNames.get(i - 1);
					computer = new Player();
					computer.status = 3;
					computer.name = computerName;
					computer.kind = 2;
					computer.displayName = displayName;
				}

				// Computer names differ from each other, so this only trips when the local name
				// equals one of them, such as Computer 1.
				if (((ArrayList) this.players).contains(computer)) {
					throw new IllegalArgumentException("Player already exists!");
				}

				((ArrayList) this.players).add(computer);
			}
		}
	}
}
