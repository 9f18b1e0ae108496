// Stand-in for AndroidX core's font provider content-query wrapper.
package provider;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderClientWrapper {
    void close();

    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);
}
