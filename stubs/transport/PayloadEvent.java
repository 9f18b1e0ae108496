// Stand-in for the data transport's event.
package transport;

public final class PayloadEvent {
    public final Object payload;
    public final Priority priority;

    public PayloadEvent(Object payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
