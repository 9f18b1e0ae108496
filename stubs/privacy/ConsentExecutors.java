// Stand-in for the UMP executors: results are delivered on the main thread.
package privacy;

import consent.MainThread;
import java.util.concurrent.Executor;

public final class ConsentExecutors {
    public final Executor executor = MainThread.handler::post;
}
