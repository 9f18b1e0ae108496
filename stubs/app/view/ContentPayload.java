// Stand-in for AndroidX ContentInfoCompat: the received content.
package app.view;

import compat.ContentInfoWrapper;

public class ContentPayload {
    public ContentInfoWrapper content;

    @Override
    public String toString() {
        return content.toString();
    }
}
