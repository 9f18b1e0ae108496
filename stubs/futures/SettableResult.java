// Stand-in for WorkManager's SettableFuture: value holds the outcome once set.
package futures;

public class SettableResult {
    public volatile Object value;

    /**
     * Unlike WorkManager's SettableFuture, this set can overwrite an earlier outcome, returns
     * nothing and notifies no listener.
     */
    public void set(Object v) {
        value = v;
    }

    public void setException(Throwable t) {
        value = t;
    }
}
