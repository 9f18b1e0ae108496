// Stand-in for the data transport's work initializer factory.
package startup;

public final class InitializerFactory {
    public InitializerFactory(Object executor, Object store, Object scheduler, Object guard, int kind) {
    }
}
