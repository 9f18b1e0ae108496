// Stand-in for AndroidX ContentInfoCompat's Compat interface (also read as app.view.ContentInfo with getSource/getClip/getFlags).
package compat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoWrapper {
    int getSource2();

    ClipData getClip2();

    int getFlags2();

    ContentInfo getContentInfo();

    default int getSource() {
        return getSource2();
    }

    default ClipData getClip() {
        return getClip2();
    }

    default int getFlags() {
        return getFlags2();
    }
}
