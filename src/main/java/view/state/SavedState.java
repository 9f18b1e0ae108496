/*
 * Parcelable view state that carries the parent view's superState. Reading from a Parcel turns a
 * missing superState into emptyState, while the Parcelable constructor rejects null and turns
 * emptyState back into null, so writeToParcel then writes null.
 */
package view.state;

import creators.StateCreator;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedState implements Parcelable {
	public final Parcelable superState;

	// Marker standing in for a missing super state.
	public static final EmptySavedState emptyState;
	public static final Creator<SavedState> CREATOR;

	public SavedState() {
		superState = null;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(superState, flags);
	}

	public SavedState(Parcel in, ClassLoader classLoader) {
		Parcelable superState = in.readParcelable(classLoader);
		if (superState == null) {
			superState = emptyState;
		}

		this.superState = superState;
	}

	/**
	 * Only the emptyState marker may mean no state here; passing a real null is an error.
	 */
	public SavedState(Parcelable parcelable) {
		if (parcelable == null) {
			throw new IllegalArgumentException("superState must not be null");
		} else {
			if (parcelable == emptyState) {
				parcelable = null;
			}

			superState = parcelable;
		}
	}

	static {
		emptyState = new EmptySavedState();
		CREATOR = new StateCreator(4);
	}


}
