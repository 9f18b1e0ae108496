// Stand-in for FirebaseApp's component lookup; the only component is Crashlytics.
package com.google.firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

public final class FirebaseApp {
    static FirebaseApp instance;
    final HashMap<Class, Object> components = new HashMap<>();

    public static synchronized FirebaseApp getInstance() {
        // Created on first call here; Firebase throws IllegalStateException if no default app was
        // initialized.
        if (instance == null) {
            instance = new FirebaseApp();
            instance.components.put(FirebaseCrashlytics.class, new FirebaseCrashlytics());
        }
        return instance;
    }

    public Object get(Class type) {
        return components.get(type);
    }
}
