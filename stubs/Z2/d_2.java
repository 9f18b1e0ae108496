// Stand-in for FirebaseCrashlytics: only the collection switch; nothing is sent.
package Z2;

public final class d_2 {
    public boolean enabled = true;

    public void a(boolean enabled) {
        this.enabled = enabled;
    }
}
