/*
 * Decides whether a computer dealer swaps its dealt hand for the table's hand. TaggedHandler scans
 * a list of these rules and takes the policy of the first one that matches.
 */
package app.rules;

import app.cards.Hand;
import app.cards.model.KeepPolicy;

/**
 * A computer dealer's rule for the first choice: change the dealt hand (destination) for the
 * table's cards (source) when it matches. Kind 0 (easy) looks only at its own hand, kind 1 compares
 * both hands.
 */
public final class KeepRule {
    public final Hand source;
    public final Hand destination;
    public final int kind;

    public KeepRule(Hand source, Hand destination, int kind) {
        this.source = source;
        this.destination = destination;
        this.kind = kind;
    }

    public boolean matches() {
        // Kind 0 changes whenever its own hand scores under 20 (19 changes, 20 keeps). Any other
        // kind changes only when the table's hand scores strictly higher, so equal scores keep.
        return kind == 0 ? destination.score() < 20 : source.score() > destination.score();
    }

    public KeepPolicy getPolicy() {
        return KeepPolicy.FIRST_CHANGE;
    }
}
