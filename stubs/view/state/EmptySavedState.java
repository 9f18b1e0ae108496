// Stand-in for AndroidX AbsSavedState.EMPTY_STATE's class.
package view.state;

public final class EmptySavedState extends SavedState {
}
