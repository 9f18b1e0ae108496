// Stand-in for the Crashlytics breadcrumb handler, its core and the core's controller.
package crashlog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BreadcrumbHandler {
    public Core core;

    public static final class Core {
        public long startTime;
        public Controller controller;
    }

    public static final class Controller {
        public final ExecutorService worker = Executors.newSingleThreadExecutor();
    }
}
