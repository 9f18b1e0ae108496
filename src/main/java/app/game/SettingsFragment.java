/*
 * Drives a settings screen in which text preferences mirror their text as their summary and are
 * editable only while EDIT_COMPUTER_NAMES is on. onCreatePreferences inflates the screen and makes
 * one full pass. onSharedPreferenceChanged then either repeats the full pass, when that switch
 * changes, or updates just the changed text preference. The listener is registered in onResume and
 * removed in onPause on the manager's preferences, and is also registered on the package's own
 * preferences file during creation.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import de.valtevel.schwimmendeluxe.R;

import androidx.preference.PreferenceManager;

import appcompat.DecorActionBar;

/**
 * Settings built from pref_main. Each text preference gets its mText value passed to setSummary and its mEnabled
 * flag tied to EDIT_COMPUTER_NAMES, both at start and on every change.
 */
public class SettingsFragment extends androidx.preference.PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The "<package>_preferences" file, the default shared preferences name; EDIT_COMPUTER_NAMES
     * is read from it.
     */
    public SharedPreferences preferences;

    @Override
    public final void onPause() {
        // Removing the listener while paused stops changes made elsewhere from touching a screen
        // that is not visible.
        preferenceManager.getPrefs().unregisterOnSharedPreferenceChangeListener(this);

        this.mCalled = true;
    }

    @Override
    public final void onResume() {
        this.mCalled = true;

        preferenceManager.getPrefs().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        DecorActionBar actionBar = getActivity().getSupportActionBar();

        actionBar.setTitle(R.string.settings_action_title);
        setPreferencesFromResource(rootKey, R.xml.pref_main);

        Context context = getActivity();

        preferences = context.getSharedPreferences(context.getPackageName() +
                "_preferences", Context.MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(this);

        PreferenceScreen root = preferenceManager.screen;

        // The initial pass sets every summary and enabled state before any change event arrives.
        updateEditTextPreferences(root);
    }

    public final void updateEditTextPreferences(Preference preference) {
        // Groups are walked child by child, depth first, so nested text preferences are reached;
        // any other preference type is left alone.
        if (preference instanceof PreferenceGroup) {
            PreferenceGroup group = (PreferenceGroup) preference;

            for (int i = 0; i < group.mPreferences.size(); i++) {
                preference = group.getPreference(i);

                updateEditTextPreferences(preference);
            }
        } else if (preference instanceof EditTextPreference) {
            boolean editComputerNames = preferences.getBoolean("EDIT_COMPUTER_NAMES", false);
            CharSequence summary = ((EditTextPreference) preference).mText;

            preference.setSummary(summary);

            // Dependents and the list are notified only when the enabled state actually flips,
            // avoiding redundant refreshes.
            if (preference.mEnabled != editComputerNames) {
                preference.mEnabled = editComputerNames;

                preference.notifyDependencyChange(preference.shouldDisableDependents());
                preference.notifyChanged();
            }
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        PreferenceManager manager = this.preferenceManager;
        Preference preference = null;

        // With no manager or screen, preference stays null, so only the EDIT_COMPUTER_NAMES branch
        // can do work.
        if (manager != null) {
            PreferenceGroup screen = manager.screen;

            if (screen != null) {
                preference = screen.findPreference(key);
            }
        }

        // The switch affects every text preference, so the whole tree is walked again rather than
        // a single entry.
        if (key.equals("EDIT_COMPUTER_NAMES")) {
            PreferenceScreen root = this.preferenceManager.screen;

            updateEditTextPreferences(root);
        } else if (preference instanceof EditTextPreference) {
            boolean editComputerNames = this.preferences.getBoolean("EDIT_COMPUTER_NAMES", false);
            CharSequence summary = ((EditTextPreference) preference).mText;

            preference.setSummary(summary);

            if (preference.mEnabled != editComputerNames) {
                preference.mEnabled = editComputerNames;

                preference.notifyDependencyChange(preference.shouldDisableDependents());
                preference.notifyChanged();
            }
        }
    }
}
