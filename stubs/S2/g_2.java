// Stand-in for FirebaseApp's component lookup; the only component is Crashlytics.
package S2;

import java.util.HashMap;

public final class g_2 {
    static g_2 instance;
    final HashMap<Class, Object> components = new HashMap<>();

    public static synchronized g_2 c() {
        if (instance == null) {
            instance = new g_2();
            instance.components.put(Z2.d_2.class, new Z2.d_2());
        }
        return instance;
    }

    public Object b(Class type) {
        return components.get(type);
    }
}
