// Stand-in for the UMP privacy-options form holder.
package consent;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormManager {
    public final AtomicReference<PrivacyForm> loadedForm = new AtomicReference<>(new PrivacyForm());
    public final Executor executor;

    public ConsentFormManager(Executor executor) {
        this.executor = executor;
    }
}
