// Stand-in for the UMP shared privacy-options state.
package privacy;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentState {
    public final AtomicReference<Object> current = new AtomicReference<>();
}
