// Stand-in for AndroidX ViewModelProvider: one view model per class in the owner's store, made by the factory when there is one.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelProvider {
    public interface Factory {
        Object create(Class<?> modelClass);
    }

    final ViewModelStoreOwner owner;
    final Factory factory;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this(owner, null);
    }

    public ViewModelProvider(ViewModelStoreOwner owner, Factory factory) {
        this.owner = owner;
        this.factory = factory;
    }

    /**
     * Keys the store by class object and accepts any class. AndroidX keys by canonical name and
     * rejects local or anonymous classes.
     */
    public Object get(Class<?> modelClass) {
        HashMap<Class<?>, Object> store = owner.getViewModelStore();
        Object model = store.get(modelClass);
        if (model == null) {
            try {
                model = factory != null ? factory.create(modelClass) : modelClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            store.put(modelClass, model);
        }
        return model;
    }
}
