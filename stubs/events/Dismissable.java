// Stand-in for a library-internal interface that dismisses everything shown.
package events;

public interface Dismissable {
    void dismissAll();
}
