// Stand-in for the javax/Dagger Provider interface of the data transport wiring.
package inject;

public interface ValueProvider {
    Object get();
}
