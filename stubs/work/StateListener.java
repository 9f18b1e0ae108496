// Stand-in for WorkManager ForegroundInfo (used as a type only).
package work;

public class StateListener {
}
