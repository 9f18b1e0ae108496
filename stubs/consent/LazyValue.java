// Stand-in for the UMP SDK's shaded provider interface.
package consent;

public interface LazyValue {
    Object get();
}
