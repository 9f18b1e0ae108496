package app.cards.model;

import app.board.Player;
import app.cards.Rank;
import app.cards.Suit;
import app.state.RoundConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Selects players by the scores of their hands.
 */
public final class CardFilter {
    public Object target, context;
    public boolean isFirstTurn, isBonusRound;

    /**
     * Tries suits in Suit.values() order. It returns the players whose majority suit is the first
     * suit any of them holds, or an empty list when no player matches.
     */
    public static ArrayList filterByBestSuit(ArrayList value) {
        ArrayList final_value = new ArrayList();
        for (Suit suit : Suit.values()) {
            final_value = new ArrayList();
            for(Player p: (ArrayList<Player>) value) {
                if(p.hand.majoritySuit().equals(suit))
                    final_value.add(p);
            }
            if(final_value.size() > 0) {
                break;
            }
        }
        return final_value;
    }
    /**
     * Selects the players with the lowest hand score.
     *
     * @return the selected players, or an empty list if every player would be selected
     */
    public List filterCards(RoundConfig current_dealer) {
        // context must hold a List of Player and target a PlayerState, or the casts fail.
        List value = (List) context;
        /* If any hand is all aces, the other players are selected */
        for(Player player: (List<Player>)value)
            if(player.hand.allAces())
                return new ArrayList(){{
                    // Any all-aces hand returns every other player. The result is empty when every
                    // hand is all aces.
                    for(Player player_: (List<Player>)value) {
                        if(!player_.hand.allAces())
                            add(player_);
                    }
                }};

        ArrayList final_value = new ArrayList();
        // Keeps every player sharing the lowest score and skips null entries. Scores 20, 15, 15
        // keep the two players with 15.
        for(Player p: (List<Player>) value) {
            if(p == null)
                continue;

            if(final_value.isEmpty())
                final_value.add(p);
            else {
                double max_score = p.hand.score();
                double current_score = ((Player)final_value.get(0)).hand.score();
                if(max_score < current_score) {
                    final_value.clear();
                    final_value.add(p);
                }
                if(max_score == current_score)
                    final_value.add(p);
            }
        }

        /* Bonus round: the dealer is selected when the recorded score matches the lowest one */
        if(isBonusRound && ! ((PlayerState) target).history.empty) {
            // Needs at least one non-null player, since get(0) fails on an empty list.
            double current_score = ((Player)final_value.get(0)).hand.score();
            double parse_score = ((CardHolder) ((PlayerState) target).history.last()).card.hand.score();
            if(parse_score == current_score) {
                ArrayList dealer = new ArrayList();
                dealer.add(((CardHolder) current_dealer.last()).card);
                return dealer;
            }
        }

        /* First turn: ties are broken by rank or by suit */
        if(isFirstTurn) {
            // A lowest score of exactly 30.5 picks one player: the first rank in Rank.values()
            // order held by any tied hand decides it.
            if(((Player)final_value.get(0)).hand.score() == 30.5) {
                for (Rank rank: Rank.values()) {
                    for (Player p : (ArrayList<Player>) final_value) {
                        if (p.hand.hasRank(rank)) {
                            return Arrays.asList(p);
                        }
                    }
                }
                throw new AssertionError("Can't happen!");
            } else {
                // Other ties fall to filterByBestSuit, and a tie that still covers everyone
                // selects no one.
                final_value = filterByBestSuit(final_value);
                if(final_value.size() == value.size())
                    return new ArrayList();
                return final_value;
            }
        }
        else if(final_value.size() == value.size())
            return new ArrayList();
        return final_value;
    }
}
