// Stand-in for AndroidX OnBackPressedCallback.
package androidx.activity;

public abstract class OnBackPressedCallback {
    /**
     * Starts false as a plain field; AndroidX takes the initial state in the constructor and uses
     * isEnabled and setEnabled.
     */
    public boolean isEnabled;

    public abstract void handleOnBackPressed();
}
