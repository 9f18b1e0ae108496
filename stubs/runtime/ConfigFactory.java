// Stand-in for the data transport's scheduler config factory.
package runtime;

public final class ConfigFactory {
    public ConfigFactory(int kind) {
    }
}
