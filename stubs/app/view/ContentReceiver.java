// Stand-in for AndroidX OnReceiveContentListener.
package app.view;

import android.view.View;

public interface ContentReceiver {
    ContentPayload onReceiveContent(View view, ContentPayload payload);
}
