// Stand-in for a library-internal value sink interface.
package sync;

public interface ValueSink {
    void setValue(Entry value);
}
