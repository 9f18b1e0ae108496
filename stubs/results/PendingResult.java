// Stand-in for the Play Core Task: completes once and then calls its listeners.
package results;

import java.util.ArrayList;

public final class PendingResult {
    public interface Listener {
        void onComplete(PendingResult result);
    }

    final ArrayList<Listener> listeners = new ArrayList<>();
    public boolean done;
    public Object value;
    public Exception error;

    public void addListener(Listener listener) {
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                return;
            }
        }
        listener.onComplete(this);
    }

    public void complete(Object value, Exception error) {
        synchronized (this) {
            this.value = value;
            this.error = error;
            done = true;
        }
        for (Listener listener : listeners) {
            listener.onComplete(this);
        }
        listeners.clear();
    }
}
