// Stand-in for AndroidX ActivityResultCallback (minified): h = onActivityResult.
package androidx.activity.result;

public interface b_2 {
    void h(Object result);
}
