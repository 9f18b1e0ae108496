// Stand-in for the data transport's wall clock.
package runtime;

public final class WallClock {
}
