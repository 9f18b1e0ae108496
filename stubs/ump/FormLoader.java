// Stand-in for the UMP form loader: the available form and the factory of the form's parts.
package ump;

import consent.LazyValue;
import inject.InstanceHolder;
import java.util.concurrent.atomic.AtomicReference;

public final class FormLoader {
    public final AtomicReference<Object> formReference = new AtomicReference<>(new FormData());
    public final AtomicReference<Object> loadedForm = formReference;
    public final LazyValue componentFactory;

    public FormLoader(ConsentModule module) {
        componentFactory = new InstanceHolder(new FormComponentFactory(module));
    }
}
