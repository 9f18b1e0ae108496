/*
 * Pairs a logged text with its Date; compareTo orders entries by that Date, oldest first, and
 * toString yields the text alone.
 */
package app.cards.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Message item with timestamp and text.
 */
public final class TimedMessage implements Serializable, Comparable {
    public Date time;
    public java.lang.String text;

    @Override
    public int compareTo(Object o) {
        // An argument that is not a TimedMessage throws ClassCastException, and both time fields
        // must be non-null.
        TimedMessage that = (TimedMessage) o;
        return this.time.compareTo(that.time);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if ((TimedMessage.class != obj.getClass()))
            return false;
        return true;
    }

    /**
     * Constant hash code, consistent with equals.
     */
    @Override
    public int hashCode() {
        return 31;
    }

    @Override
    public java.lang.String toString() {
        // Returns null when no text was set.
        return text;
    }
}
