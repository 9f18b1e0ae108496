// Stand-in for the data transport's Dagger component (its provider slots only; nothing is sent).
package transport;

import inject.ValueProvider;
import schema.ContextFactory;

public final class TransportComponent {
    public ValueProvider executorProvider;
    public ValueProvider contextProvider;
    public ValueProvider backendRegistryProvider;
    public ContextFactory schemaManagerProvider;
    public ValueProvider eventStoreProvider;
    public ValueProvider runtimeProvider;
}
