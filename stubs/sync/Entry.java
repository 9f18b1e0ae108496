// Stand-in for a library-internal value entry (type only).
package sync;

public final class Entry {
}
