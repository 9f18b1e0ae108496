/*
 * Opens each of the drawer's first two entries and checks both preference screens in the same way.
 * The settings screen must contain every key in GAME_KEYS. On both screens computer name 2 is
 * disabled until the EDIT_COMPUTER_NAMES switch is clicked; editing it then stores the new text
 * and shows it as the summary. Rows are found and clicked through the ListView's adapter, and the
 * main looper is idled so each change is applied before it is checked.
 */
package de.valtevel.schwimmendeluxe;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.*;

import androidx.preference.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The drawer's two preference screens: settings (entry 0) and computer names (entry 1). */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Only the settings screen must hold all these keys; the computer names screen is checked just
     * for the name flow.
     */
    private static final String[] GAME_KEYS = {"SPEED_PREFERENCE", "NEW_CARDS_ON_789", "KNOCKING_PLAYER_LOSES",
            "KNOCKING_IN_FIRST_ROUND", "LOSE_BY_RANK_AND_SUIT", "SOUND_EFFECTS", "HINTS", "SWAP_CARD_METHOD",
            "analytics", "COMPUTER_NAME_1", "COMPUTER_NAME_8"};

    private static int row(ListView list, Preference p) {
        // The loop has no bound: if p is not in the adapter, getItem eventually throws instead of
        // returning.
        for (int i = 0; ; i++) if (list.getAdapter().getItem(i) == p) return i;
    }

    private static void click(ListView list, Preference p) {
        list.performItemClick(list, row(list, p), 0);
        ShadowLooper.idleMainLooper();
    }

    private static String summary(ListView list, Preference p) {
        // The row's first child holds the title and the summary; with fewer than two TextViews
        // there is no summary, reported as null.
        ViewGroup texts = (ViewGroup) ((ViewGroup) list.getAdapter().getView(row(list, p), null, list)).getChildAt(0);
        return texts.getChildCount() < 2 ? null : ((TextView) texts.getChildAt(1)).getText().toString();
    }

    @Test
    public void gameKeysThereAndNamesEditableOnlyWithTheSwitchShownAsSummary() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        ConsentAndAdsTest.consentUpdated(main);
        SharedPreferences prefs = main.getSharedPreferences(main.getPackageName() + "_preferences", 0);
        for (int entry = 0; entry < 2; entry++) {
            // Both screens use the same default preference file, so the switch and the name are
            // cleared before each pass; otherwise the second pass would start with editing on and
            // the name already set.
            prefs.edit().remove("EDIT_COMPUTER_NAMES").remove("COMPUTER_NAME_2").commit();
            main.drawerList.performItemClick(null, entry, entry);
            ShadowLooper.idleMainLooper();
            // The fragment tag follows the entry: 0 gives SettingsFragment and 1 gives
            // ComputerNamesFragment.
            PreferenceScreen screen = ((PreferenceFragmentCompat) main.getSupportFragmentManager().findFragmentByTag(entry == 0 ? "SettingsFragment" : "ComputerNamesFragment")).preferenceManager.screen;
            for (String key : entry == 0 ? GAME_KEYS : new String[0]) assertNotNull(key, screen.findPreference(key));
            ListView list = StartAndScreensTest.find(main.findViewById(R.id.fragment_holder), ListView.class);
            Preference name = screen.findPreference("COMPUTER_NAME_2");
            // With no stored value the summary shows the default "Computer 2".
            assertEquals("Computer 2", summary(list, name));
            assertFalse(name.isEnabled());
            click(list, screen.findPreference("EDIT_COMPUTER_NAMES"));
            assertTrue(prefs.getBoolean("EDIT_COMPUTER_NAMES", false));
            assertTrue(name.isEnabled());
            click(list, name);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The first EditText in the dialog's view tree takes the new name; the positive button
            // stores it.
            StartAndScreensTest.find(dialog.getWindow().getDecorView(), EditText.class).setText("Bob");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("Bob", prefs.getString("COMPUTER_NAME_2", null));
            assertEquals("Bob", summary(list, name));
        }
    }
}
