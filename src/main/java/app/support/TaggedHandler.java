package app.support;

import app.cards.model.KeepPolicy;
import app.rules.KeepRule;
import app.rules.PolicySource;

import java.util.List;

/** Game role, kind 25: the dealer's first choice from a list of keep rules (first match wins). */
public final class TaggedHandler implements PolicySource {
    public final int kind;
    public Object target;

    public TaggedHandler(int kind, boolean unused) {
        this.kind = kind;
    }

    @Override
    public KeepPolicy findFirstKeepPolicy() {
        for (KeepRule rule : (List<KeepRule>) target) {
            if (rule.matches()) {
                return rule.getPolicy();
            }
        }
        return KeepPolicy.FIRST_KEEP;
    }
}
