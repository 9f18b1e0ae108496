// Stand-in for the data transport's clock module.
package clocks;

import runtime.UptimeClock;
import runtime.WallClock;

public final class Clocks {
    public static final WallClock wall = new WallClock();
    public static final UptimeClock uptime = new UptimeClock();
}
