/*
 * Bundles what the round result needs: the card source, engine, roster, player state, card filter,
 * locale name and info entries. Both formatters label a card part by its enum ordinal.
 */
package app.presenter;

import app.board.PlayerRoster;
import app.cards.EnumFormatter;
import app.cards.Rank;
import app.cards.model.CardFilter;
import app.cards.model.CardSetAnimator;
import app.cards.model.PlayerState;
import app.game.CardSource;
import app.game.GameEngine;

import java.util.List;

/** View model of the round result. round is the difficulty (1..3); engine deals the next round. */
public final class StatisticsPresenter {
    /**
     * Indexed by Rank ordinal, so the Rank constants must follow this order: ordinal 0 gives A and
     * ordinal 4 gives 10.
     */
    private static final String[] RANKS = {"A", "7", "8", "9", "10", "B", "D", "K"};
    /**
     * Any enum that is not a Rank is looked up here, so its ordinal must be below 4.
     */
    private static final String[] SUITS = {"\u2666", "\u2665", "\u2660", "\u2663"};

    public CardSource cardSource;
    public final GameEngine engine;
    public final PlayerRoster roster;
    public final PlayerState state;
    public final CardSetAnimator animator;
    public final CardFilter cardFilter;
    public final int round;
    public final String localeName;
    public final List infoItems;
    /** Labels ranks and suits alike, so the order the two formatters are passed in does not matter. */
    public final EnumFormatter cardFormatter = e -> e instanceof Rank ? RANKS[e.ordinal()] : SUITS[e.ordinal()];
    /**
     * The same lambda as cardFormatter.
     */
    public final EnumFormatter rankFormatter = cardFormatter;

    public StatisticsPresenter(CardSource cardSource, GameEngine engine, PlayerRoster roster, PlayerState state, CardFilter cardFilter,
            int difficulty, Object nameStore, Object statsStore, String localeName, List infoItems) {
        this.cardSource = cardSource;
        this.engine = engine;
        this.roster = roster;
        this.state = state;
        // animator is the same object as state.
        animator = state;
        this.cardFilter = cardFilter;
        round = difficulty;
        this.localeName = localeName;
        this.infoItems = infoItems;
    }
}
