// Stand-in for WorkManager's greedy scheduler (used as a type only).
package scheduling;

public class WorkScheduler {
}
