// Stand-in for a library-internal interface that clears a pending flag.
package events;

public interface Clearable {
    void clearPending();
}
