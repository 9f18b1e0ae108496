/*
 * Builds the tests' cards, hands and players; player() wraps a named Player around a hand made
 * from three codes.
 */
package app.cards;

import app.board.Player;

/** Test helper: cards written as rank letter and suit letter, e.g. "AH" (ace of hearts), "TC", "7S". */
public final class Cards {
    public static Card card(String code) {
        // Any first letter not listed, 'K' included, gives KING.
        Rank rank = switch (code.charAt(0)) {
            case 'A' -> Rank.ACE; case '7' -> Rank.SEVEN; case '8' -> Rank.EIGHT; case '9' -> Rank.NINE;
            case 'T' -> Rank.TEN; case 'J' -> Rank.JACK; case 'Q' -> Rank.QUEEN; default -> Rank.KING;
        };
        // Any second letter not listed, 'C' included, gives CLUBS.
        Suit suit = switch (code.charAt(1)) {
            case 'D' -> Suit.DIAMONDS; case 'H' -> Suit.HEARTS; case 'S' -> Suit.SPADES; default -> Suit.CLUBS;
        };
        return new Card(rank, suit);
    }

    public static Hand hand(String a, String b, String c) {
        return new Hand(card(a), card(b), card(c));
    }

    public static Player player(String name, String a, String b, String c) {
        Player player = new Player(name, 2);
        player.hand = hand(a, b, c);
        return player;
    }
}
