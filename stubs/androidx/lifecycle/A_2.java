// Stand-in for AndroidX Observer (minified name): w = onChanged.
package androidx.lifecycle;

public interface A_2 {
    void w(Object value);
}
