// Stand-in for the app set ID request parameters parcel.
package params;

import android.os.Parcel;

public interface RequestParams {
    void writeToParcel(Parcel parcel, int flags);
}
