package config;

import app.cards.model.GameSingleton;
import app.cards.model.PlayerState;

/**
 * A rule switch bound to the state it governs: on the PlayerState, knocking in the first round; on
 * the table (GameSingleton), new cards on 7-8-9. The switch is also handed to that state, where the
 * engine reads it.
 */
public final class RoundConfig {
    public final Object source;
    public final boolean rule;

    public RoundConfig(Object source, boolean rule) {
        this.source = source;
        this.rule = rule;
        // The constructor writes rule into the governed state. A source that is not a PlayerState
        // is cast to GameSingleton, so any other type throws ClassCastException.
        if (source instanceof PlayerState) {
            ((PlayerState) source).knockingInFirstRound = rule;
        } else {
            ((GameSingleton) source).newCardsOn789 = rule;
        }
    }

    /** Whether the governed action is allowed now. */
    public boolean getAllowed() {
        // On a PlayerState the action is allowed when the rule is on or the first round is over,
        // e.g. rule false and firstRound true gives false. On the table the rule alone decides.
        return source instanceof PlayerState ? rule || !((PlayerState) source).firstRound : rule;
    }
}
