package de.valtevel.schwimmendeluxe;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The two preference screens the drawer opens: settings (entry 0) and computer names (entry 1). */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private static final String[] GAME_KEYS = {"SPEED_PREFERENCE", "NEW_CARDS_ON_789", "KNOCKING_PLAYER_LOSES",
            "KNOCKING_IN_FIRST_ROUND", "LOSE_BY_RANK_AND_SUIT", "SOUND_EFFECTS", "HINTS", "SWAP_CARD_METHOD",
            "analytics", "EDIT_COMPUTER_NAMES", "COMPUTER_NAME_1", "COMPUTER_NAME_8"};

    private static PreferenceFragmentCompat open(Main main, int entry) {
        main.drawerList.performItemClick(null, entry, entry);
        ShadowLooper.idleMainLooper();
        return (PreferenceFragmentCompat) main.v().B(entry == 0 ? "SettingsFragment" : "SettingsFragment2");
    }

    private static int row(ListView list, Preference p) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (list.getAdapter().getItem(i) == p) return i;
        throw new AssertionError(p.getKey());
    }

    private static void click(ListView list, Preference p) {
        int i = row(list, p);
        list.performItemClick(list, i, i);
        ShadowLooper.idleMainLooper();
    }

    private static String summary(ListView list, Preference p) {
        ViewGroup texts = (ViewGroup) ((ViewGroup) list.getAdapter().getView(row(list, p), null, list)).getChildAt(0);
        return texts.getChildCount() < 2 ? null : ((TextView) texts.getChildAt(1)).getText().toString();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    @Test
    public void settingsHoldEveryGameKey() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        PreferenceFragmentCompat settings = open(main, 0);
        for (String key : GAME_KEYS) assertNotNull(key, settings.p0.g.A(key));
    }

    @Test
    public void computerNamesEditableOnlyWithTheSwitchAndShownAsSummary() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        SharedPreferences prefs = main.getSharedPreferences(main.getPackageName() + "_preferences", 0);
        for (int entry = 0; entry < 2; entry++) {
            prefs.edit().remove("EDIT_COMPUTER_NAMES").remove("COMPUTER_NAME_2").commit();
            PreferenceFragmentCompat screen = open(main, entry);
            ListView list = find(main.findViewById(R.id.fragment_holder), ListView.class);
            Preference name = screen.p0.g.A("COMPUTER_NAME_2");
            assertEquals("entry " + entry, "Computer 2", summary(list, name));
            assertFalse(name.isEnabled());
            click(list, screen.p0.g.A("EDIT_COMPUTER_NAMES"));
            assertTrue(prefs.getBoolean("EDIT_COMPUTER_NAMES", false));
            assertTrue(name.isEnabled());
            click(list, name);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            find(dialog.getWindow().getDecorView(), EditText.class).setText("Bob");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("Bob", prefs.getString("COMPUTER_NAME_2", null));
            assertEquals("Bob", summary(list, name));
        }
    }
}
