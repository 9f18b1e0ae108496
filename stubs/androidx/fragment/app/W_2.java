// Stand-in for a minified AndroidX fragment-library callback with one action, a().
package androidx.fragment.app;

public interface W_2 {
    void a();
}
