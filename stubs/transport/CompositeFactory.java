// Stand-in for the data transport factories built from other providers (event store, scheduler, runtime).
package transport;

public final class CompositeFactory {
    public CompositeFactory(Object... parts) {
    }
}
