// Stand-in for the data transport's uptime clock.
package runtime;

public final class UptimeClock {
}
