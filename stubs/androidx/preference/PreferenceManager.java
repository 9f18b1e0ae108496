// Stand-in for AndroidX PreferenceManager: inflates preference XML.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.widget.BaseAdapter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

import java.util.ArrayDeque;

public class PreferenceManager {
    final Context context;
    BaseAdapter adapter;
    public PreferenceScreen screen;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    /** The default preferences file (getSharedPreferences). */
    public SharedPreferences getPrefs() {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    void setScreen(PreferenceScreen s) {
        screen = s;
    }

    PreferenceScreen inflate(int xml) {
        ArrayDeque<Preference> open = new ArrayDeque<>();
        PreferenceScreen root = null;
        try (XmlResourceParser p = context.getResources().getXml(xml)) {
            for (int t = p.next(); t != XmlPullParser.END_DOCUMENT; t = p.next()) {
                if (t == XmlPullParser.END_TAG) {
                    open.pop();
                } else if (t == XmlPullParser.START_TAG) {
                    String tag = p.getName().substring(p.getName().lastIndexOf('.') + 1);
                    Preference pref = switch (tag) {
                        case "PreferenceScreen" -> new PreferenceScreen();
                        case "PreferenceCategory" -> new PreferenceCategory();
                        case "CheckBoxPreference", "SwitchPreference", "SwitchPreferenceCompat" -> new CheckBoxPreference();
                        case "ListPreference" -> new ListPreference();
                        case "EditTextPreference" -> new EditTextPreference();
                        // Unknown tags become plain Preference rows. AndroidX instantiates the
                        // named class.
                        default -> new Preference();
                    };
                    pref.init(this, p);
                    if (open.isEmpty()) root = (PreferenceScreen) pref;
                    else ((PreferenceGroup) open.peek()).mPreferences.add(pref);
                    open.push(pref);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new RuntimeException("Cannot inflate preferences", e);
        }
        link(root, root);
        return root;
    }

    private static void link(PreferenceScreen root, PreferenceGroup group) {
        for (Preference p : group.mPreferences) {
            if (p.dependency != null) {
                // A missing dependency key throws NullPointerException here. AndroidX throws
                // IllegalStateException naming the key.
                Preference d = root.findPreference(p.dependency);
                d.dependents.add(p);
                p.dependencyMet = !d.shouldDisableDependents();
            }
            if (p instanceof PreferenceGroup) link(root, (PreferenceGroup) p);
        }
    }
}
