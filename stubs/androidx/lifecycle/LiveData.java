// Stand-in for AndroidX LiveData: observers hear each new value while their owner is started.
package androidx.lifecycle;

import java.util.ArrayList;

public class LiveData {
    Object value;
    int version;
    final ArrayList<Binding> bindings = new ArrayList<>();

    public void observe(LifecycleOwner owner, Observer observer) {
        Lifecycle l = owner.getLifecycle();
        if (l.state == Lifecycle.DESTROYED) return;
        // An observer that is already bound is ignored even with another owner, where AndroidX
        // throws IllegalArgumentException.
        for (Binding b : bindings) if (b.observer == observer) return;
        Binding b = new Binding(l, observer);
        bindings.add(b);
        l.watchers.add(b);
        b.run();
    }

    public void setValue(Object v) {
        value = v;
        version++;
        for (Binding b : new ArrayList<>(bindings)) b.run();
    }

    public Object getValue() { return value; }

    final class Binding implements Runnable {
        final Lifecycle lifecycle;
        final Observer observer;
        int seen;

        Binding(Lifecycle lifecycle, Observer observer) {
            this.lifecycle = lifecycle;
            this.observer = observer;
        }

        @Override
        public void run() {
            if (lifecycle.state == Lifecycle.DESTROYED) {
                bindings.remove(this);
                lifecycle.watchers.remove(this);
            } else if (lifecycle.state >= Lifecycle.STARTED && seen < version) {
                seen = version;
                observer.onChanged(value);
            }
        }
    }
}
