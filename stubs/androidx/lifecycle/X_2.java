// Stand-in for AndroidX ViewModelStoreOwner (minified name): the view models kept per owner, one per class.
package androidx.lifecycle;

import java.util.HashMap;

public interface X_2 {
    HashMap<Class<?>, Object> getViewModelStore();
}
