/*
 * Keeps an ordered list of entries plus a flag telling whether any are held. push appends to the
 * end and last reads that end back.
 */
package app.state;

import java.util.ArrayList;

/**
 * The round history: a stack of CardHolder entries whose top is the player who knocked.
 */
public final class RoundConfig {
    public final ArrayList entries = new ArrayList();
    /**
     * Kept in step only by push and clear; adding to entries directly leaves the flag stale.
     */
    public boolean empty = true;

    public RoundConfig(Object first) {
        if (first != null) push(first);
    }

    public void push(Object entry) {
        entries.add(entry);
        empty = false;
    }

    public Object last() {
        // Throws IndexOutOfBoundsException when entries is empty, so check the flag first.
        return entries.get(entries.size() - 1);
    }

    public void clear() {
        entries.clear();
        empty = true;
    }
}
