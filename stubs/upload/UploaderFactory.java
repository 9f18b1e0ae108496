// Stand-in for the data transport's uploader factory (its provider slots only).
package upload;

import runtime.UptimeClock;
import runtime.WallClock;

public final class UploaderFactory {
    public Object contextProvider;
    public Object registryProvider;
    public Object storeProvider;
    public Object schedulerProvider;
    public Object executorProvider;
    public Object guardProvider;
    public WallClock wallClock;
    public UptimeClock uptimeClock;
    public Object healthProvider;

    public UploaderFactory(int kind) {
    }
}
