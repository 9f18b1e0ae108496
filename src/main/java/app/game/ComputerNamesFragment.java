/*
 * Settings screen for the computer players' names. Every EditTextPreference in the tree shows its
 * text as its summary and is enabled only while EDIT_COMPUTER_NAMES is true. updatePreferenceState
 * applies that rule, and onSharedPreferenceChanged applies it again when the flag or a single name
 * changes. The change listener is added in onCreatePreferences and again in onResume, and removed
 * in onPause.
 */
package app.game;

import de.valtevel.schwimmendeluxe.R;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import callbacks.CommitListener;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

public class ComputerNamesFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	public SharedPreferences prefs;
	
	/**
	 * Unregisters this listener; H registers it again, so the two calls must stay paired.
	 */
	@Override
	public final void onPause() {
		preferenceManager.getPrefs().unregisterOnSharedPreferenceChangeListener(this);
		// Setting mCalled marks the lifecycle step as completed, as the base method would;
		// Fragment throws if it stays false.
		mCalled = true;
	}
	
	@Override
	public final void onResume() {
		mCalled = true;
		preferenceManager.getPrefs().registerOnSharedPreferenceChangeListener(this);
	}
	
	@Override
	public final void onCreatePreferences(String rootKey) {
		
		Context context = getActivity();
		
		// Same file name that the default shared preferences use: package name plus
		// "_preferences".
		prefs = context.getSharedPreferences(context.getPackageName() + "_preferences",
			Context.MODE_PRIVATE);
		
		// Registered on the prefs opened above, while onResume and onPause use the manager's own
		// preferences.
		prefs.registerOnSharedPreferenceChangeListener(this);
		getActivity().getSupportActionBar().setTitle(R.string.pref_label);
		// Inflates the names screen from XML before the lookup below, which needs the screen root.
		loadFromResource(rootKey, R.xml.preferences2);
		
		PreferenceManager manager = preferenceManager;
		Preference pref = null;
		
		if (manager != null) {
			PreferenceScreen root = manager.screen;
			if (root != null) {
				pref = root.findPreference("COMPUTER_PLAYER_NAMES");
			}
		}
		
		// The listener is set only when the loaded screen contains COMPUTER_PLAYER_NAMES;
		// otherwise nothing is attached.
		if (pref != null) {
			pref.mOnChangeListener = new CommitListener(this, 3);
		}
		// Sets the starting enabled state and summaries for the whole tree right after loading.
		updatePreferenceState(preferenceManager.screen);
	}
	
	/**
	 * Walks groups recursively, so every EditTextPreference in the tree follows
	 * EDIT_COMPUTER_NAMES, which defaults to false.
	 */
	public final void updatePreferenceState(final Preference preference) {
		
		if (preference instanceof PreferenceGroup) {
			
			PreferenceGroup group = (PreferenceGroup) preference;
			
			for (int i = 0; i < group.mPreferences.size(); i++) {
				// Recurses into nested groups, so names inside categories are reached too.
				updatePreferenceState(group.getPreference(i));
			}
			
		} else if (preference instanceof EditTextPreference) {
			
			boolean editable = prefs.getBoolean("EDIT_COMPUTER_NAMES", false);
			EditTextPreference pref = (EditTextPreference) preference;
			// The summary is refreshed on every pass, even when the enabled state already matches.
			preference.setSummary(pref.mText);
			
			// Fields change and the follow-up calls run only when the stored flag differs, so
			// preferences already in step are left untouched.
			if (preference.mEnabled != editable) {
				
				preference.mEnabled = editable;
				// Tells dependent preferences to update, then notifyChanged redraws this one.
				preference.notifyDependencyChange(preference.shouldDisableDependents());
				preference.notifyChanged();
			}
		}
	}
	
	@Override
	public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
		
		PreferenceManager manager = preferenceManager;
		Preference pref = null;
		
		if (manager != null) {
			PreferenceScreen root = manager.screen;
			if (root != null) {
				// key names the changed preference; only a preference on this screen with that key
				// is found.
				pref = root.findPreference(key);
			}
		}
		
		// A change to EDIT_COMPUTER_NAMES reapplies the flag to the whole screen; any other key
		// updates only its own preference. A key not on the screen leaves pref null, and then
		// nothing happens.
		if (key.equals("EDIT_COMPUTER_NAMES")) {
			updatePreferenceState(preferenceManager.screen);
		} else if (pref instanceof EditTextPreference) {
			
			// Example: editing one name while the flag is false sets that name as the summary and
			// keeps the field disabled.
			boolean editable = prefs.getBoolean("EDIT_COMPUTER_NAMES", false);
			
			EditTextPreference edit_text_pref = (EditTextPreference) pref;
			pref.setSummary(edit_text_pref.mText);
			
			if (pref.mEnabled != editable) {
				
				pref.mEnabled = editable;
				pref.notifyDependencyChange(pref.shouldDisableDependents());
				pref.notifyChanged();
			}
		}
		
	}
}
