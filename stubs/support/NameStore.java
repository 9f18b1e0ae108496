// Stand-in for a library-internal interface that makes a copy of its state.
package support;

public interface NameStore {
    Object createCopy();
}
