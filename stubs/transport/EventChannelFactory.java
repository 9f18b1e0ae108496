// Stand-in for the data transport factory: its channels only write events to the local log.
package transport;

import android.util.Log;

import callbacks.TaggedCallback;
import sessions.CommitListener;

public final class EventChannelFactory {
    public Channel getChannel(String name, PayloadEncoding encoding, CommitListener transformer) {
        return new Channel(name);
    }

    public static final class Channel {
        final String name;

        Channel(String name) {
            this.name = name;
        }

        /**
         * Only logs the payload and never calls the callback; the data transport uploads the
         * event, then reports to it.
         */
        public void send(PayloadEvent event, TaggedCallback callback) {
            Log.d("TransportRuntime", name + ": " + event.payload);
        }
    }
}
