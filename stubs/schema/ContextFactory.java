// Stand-in for the data transport's creation-context / schema-manager factory.
package schema;

public final class ContextFactory {
    public ContextFactory(inject.ValueProvider contextProvider) {
    }
}
