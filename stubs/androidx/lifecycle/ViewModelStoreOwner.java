// Stand-in for AndroidX ViewModelStoreOwner: the view models kept per owner, one per class.
package androidx.lifecycle;

import java.util.HashMap;

public interface ViewModelStoreOwner {
    HashMap<Class<?>, Object> getViewModelStore();
}
