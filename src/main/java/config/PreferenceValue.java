package config;

import android.content.Context;
import android.content.SharedPreferences;

import checks.Checks;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import metadata.MetadataStore;

import storage.ContextProvider;

import support.Delegate;

/**
 * Each constructor gives the fields a different meaning. getValue and setValue cast key to String
 * and source to ContextProvider, so they work only on an instance built with the ContextProvider
 * constructor.
 */
public final class PreferenceValue {
    /**
     * The key used by this preference, or the context or reference given to the other constructors.
     */
    public final Object key;
    /**
     * The {@link ContextProvider} used to obtain the app's {@link android.content.SharedPreferences},
     * or the object given to the other constructors.
     */
    public final Object source;
    /**
     * True if this value has been loaded from storage.
     */
    public boolean loaded;
    /**
     * Whatever {@link #key} is associated with.
     */
    public Serializable value;

    public PreferenceValue(Context preferenceContext, String initialValue, Delegate delegate, boolean loaded) {
        key = preferenceContext;
        value = initialValue;
        source = delegate;
        this.loaded = loaded;
    }

    public PreferenceValue(ContextProvider ctx, String preferenceName)
    {
        source = ctx;
        Checks.checkNotEmpty(preferenceName);
        key = preferenceName;
    }

    public PreferenceValue(MetadataStore store, boolean large) {
        source = store;
        value = new AtomicReference<>(null);
        this.loaded = large;
        // The large flag picks the store capacity, 8192 when true and 1024 otherwise, and is also
        // kept in loaded.
        KeyValueStore values = new KeyValueStore(large ? 8192 : 1024);
        key = new AtomicMarkableReference<>(values, false);
    }

    /**
     * Retrieves the current value associated with {@link #key}.
     *
     * @return The value associated with {@link #key}.
     */
    public String getValue() {
        // Storage is read only once. Later calls return the cached value, including a null for a
        // missing key, because loaded stays true.
        if(!loaded) {
            loaded = true;
            value = ((ContextProvider) source).getPreferences().getString((String) key, null);
        }

        return (String) value;
    }

    public void setValue(String v) {
        SharedPreferences.Editor editor = ((ContextProvider) source).getPreferences().edit();
        editor.putString((String) key, v);
        // apply writes in the background, so the cached value is updated right away for the next
        // getValue.
        editor.apply();

        value = v;
    }
}
