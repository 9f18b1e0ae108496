// Stand-in for AndroidX ActionMode.
package mode;

public abstract class ActionModeBase {
    public abstract void finish();
}
