// Stand-in for WorkManager's ForegroundProcessor.
package foreground;

public interface ForegroundProcessor {
}
