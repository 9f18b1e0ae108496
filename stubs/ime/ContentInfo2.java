// Stand-in for AndroidX InputContentInfoCompat.InputContentInfoCompatImpl.
package ime;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo2 {
    Object unwrap();

    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();

    ClipDescription getDescription();
}
