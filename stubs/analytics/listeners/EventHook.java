// Stand-in for the analytics connector interface (no member is called).
package analytics.listeners;

public interface EventHook {
}
