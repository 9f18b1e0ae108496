/*
 * Serves two callback interfaces, and target must match the one in use: a List of KeepRule for
 * findFirstKeepPolicy, or an object castable to consent.ConsentInfo for the failure callback.
 */
package app.support;

import app.cards.model.KeepPolicy;
import app.rules.KeepRule;
import app.rules.PolicySource;

import java.util.List;

/**
 * Game role, kind 25: the dealer's first choice from a list of keep rules (first match wins).
 * Stand-in role, kind 23: the privacy-options retry failed; the retry is over.
 */
public final class TaggedHandler implements PolicySource, consent.ConsentFailureListener {
    public final int kind;
    public Object target;

    /**
     * Leaves target null, so it must be assigned before either callback runs; the boolean is not
     * stored.
     */
    public TaggedHandler(int kind, boolean unused) {
        this.kind = kind;
    }

    public TaggedHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConsentInfoUpdateFailure(formerrors.ConsentFormError error) {
        ((consent.ConsentInfo) target).setRetryInProgress(false);
    }

    @Override
    public KeepPolicy findFirstKeepPolicy() {
        // Rules are tried in list order and the first match ends the loop. An empty list falls
        // through to FIRST_KEEP, and a target that is not a List throws ClassCastException.
        for (KeepRule rule : (List<KeepRule>) target) {
            if (rule.matches()) {
                return rule.getPolicy();
            }
        }
        return KeepPolicy.FIRST_KEEP;
    }
}
