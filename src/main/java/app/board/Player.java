/*
 * A seat at the table whose identity is its name alone: equals and hashCode use only name and
 * treat two null names as equal, so kind, status, hand, turn and display name never affect
 * equality. toString shows the display name, or the name when no display name is set.
 */
package app.board;

import app.cards.Hand;

public final class Player {

	public int kind;
	public String name;
	public String displayName;
	public int status;
	public Hand hand;
	public boolean hasTurn;

	public Player(String name, int kind) {
		status = 3;
		this.name = name;
		this.kind = kind;
	}

	public final String getDisplayName() {
		return displayName == null ?  name : displayName;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (Player.class != obj.getClass()) {
			return false;
		} else {
			String other = ((Player) obj).name;
			if (name == null) {
				if (other != null) {
					return false;
				}
			} else if (!name.equals(other)) {
				return false;
			}

			return true;
		}
	}

	@Override
	public final int hashCode() {
		return 31 + (name == null ? 0 : name.hashCode());
	}

	@Override
	public final String toString() {
		return getDisplayName();
	}

	public Player() {}
}
