// Stand-in for the data transport factories built from other providers (event store, default
// scheduler, runtime).
package transport;

public final class CompositeFactory {
    public CompositeFactory(Object... parts) {
    }
}
