// Stand-in for a Play Core value holder, also the listener that drops a finished request from pending.
package holders;

import results.PendingResult;
import results.ResultSource;
import service.ServiceConnector;

public final class Holder implements PendingResult.Listener {
    public final Object value;
    final ResultSource source;

    public Holder(Object value) {
        this.value = value;
        this.source = null;
    }

    public Holder(ServiceConnector connector, int kind, ResultSource source) {
        this.value = connector;
        this.source = source;
    }

    @Override
    public void onComplete(PendingResult result) {
        ServiceConnector connector = (ServiceConnector) value;
        synchronized (connector.lock) {
            connector.pending.remove(source);
        }
    }
}
