// Stand-in for AndroidX AbsSavedState.CREATOR (kind 4 of a merged name).
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import view.state.SavedState;

public class StateCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    public StateCreator(int kind) {
    }

    @Override
    public SavedState createFromParcel(Parcel in, ClassLoader loader) {
        if (in.readParcelable(loader) != null) throw new IllegalStateException("superState must be null");
        return SavedState.emptyState;
    }

    @Override
    public SavedState createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
