/*
 * TaggedHandler implements this by scanning keep rules in order and falling back to FIRST_KEEP.
 */
package app.rules;

import app.cards.model.KeepPolicy;

/**
 * Gives a computer dealer's first choice.
 */
public interface PolicySource {
    KeepPolicy findFirstKeepPolicy();
}
