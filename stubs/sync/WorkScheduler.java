// Stand-in for a library-internal scheduler with a pending flag under its lock.
package sync;

public final class WorkScheduler {
    public final Object lock = new Object();
    public boolean pending;
}
