/*
 * Walks the app from launch to leaving it: the launcher intent through SplashActivity to Main, the
 * drawer's six screens, the setup screen's dialogs and name check, first-run flags, and the back
 * button from a game, a drawer screen and the last-game statistics. Every test builds Main through
 * start, which waits for the consent update. It then clicks views and idles the main looper so
 * fragment transactions and posted work finish before checking which tagged fragment is visible.
 * Preference values written during one start are read by the next start in the same test. find is
 * shared with SettingsScreensTest.
 */
package de.valtevel.schwimmendeluxe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

import adsclient.*;
import app.game.*;
import app.game.ComputerNamesFragment;

/** Start from the launcher, the drawer's screens, the setup screen and back. */
@RunWith(RobolectricTestRunner.class)
public class StartAndScreensTest {
    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences options() {
        return context().getSharedPreferences("Game Options", 0);
    }

    private static Main start() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        ConsentAndAdsTest.consentUpdated(main);
        return main;
    }

    private static boolean shown(Main main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        // False both when no fragment has the tag and when it is added but not visible.
        return f != null && f.isVisible();
    }

    private static void click(Main main, int id) {
        main.findViewById(id).performClick();
        // Runs only tasks that are already due, not ones posted with a delay.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launcherStartsAppAndMainWithHomeScreen() {
        Context context = context();
        AdsSettingsManager ads = AdsSettingsManager.getInstance();
        // The application was already created when the test started, so ads are initialized;
        // calling onCreate again must keep the same adapterCreator.
        assertTrue(ads.initialized);
        Object creator = ((AdsClient) ads.client).adapterCreator;
        ((SchwimmenDeluxeApp) context).onCreate();
        assertSame(creator, ((AdsClient) ads.client).adapterCreator);

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash screen starts the next activity and finishes itself; that intent is then used
        // to build Main.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        Main main = Robolectric.buildActivity(Main.class, next).setup().get();
        ConsentAndAdsTest.consentUpdated(main);
        assertTrue(main.consentManager.isUpdateCalled());
        // With no consent status stored, the consent form is showing after the update.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(main.viewModel.interstitial);
        // Six drawer entries, one for each screen opened in the next test.
        assertEquals(6, main.drawerList.getAdapter().getCount());
        assertTrue(shown(main, "HomeFragment"));
    }

    @Test
    public void drawerOpensEachEntryAndCloses() {
        Main main = start();
        Class<?>[] screens = {SettingsFragment.class, ComputerNamesFragment.class, DifficultyPagerFragment.class,
                HelpFragment.class, InfoFragment.class, AboutFragment.class};
        for (int i = 0; i < 6; i++) {
            // The home item opens the drawer; a second of looper time lets it open fully, after
            // which the toggle's arrow progress is 1.
            main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(DrawerLayout.isDrawerOpen(main.drawerList));
            assertEquals(1f, main.drawerToggle.drawerArrow.progress, 0f);
            // Entry i must show screen i, close the drawer and set the action bar title to that
            // entry's text.
            main.drawerList.performItemClick(null, i, i);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(shown(main, screens[i].getSimpleName()));
            assertFalse(DrawerLayout.isDrawerOpen(main.drawerList));
            assertEquals(main.drawerList.getAdapter().getItem(i), main.getActionBar().getTitle());
        }
    }

    /**
     * Searches depth-first in child order, counting the root itself, and returns the first match
     * or null when there is none.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    @Test
    public void reservedComputerNameIsRefusedWithFadingMessage() {
        Main main = start();
        ((EditText) main.findViewById(R.id.etName)).setText("Computer 3");
        click(main, R.id.btnStartGame);
        TextView message = main.findViewById(R.id.infoText);
        assertEquals(main.getString(R.string.name_reserved), message.getText().toString());
        assertTrue(shown(main, "HomeFragment"));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // After three seconds of looper time the message has faded to alpha 0.
        assertEquals(0f, message.getAlpha(), 0f);
    }

    @Test
    public void dialogChoicesAreStoredShownAndStartTheGame() {
        Main main = start();
        click(main, R.id.etPlayerCount);
        AlertDialog count = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker picker = find(count.getWindow().getDecorView(), NumberPicker.class);
        assertEquals(9, picker.getMaxValue());
        // setValue does not notify the listener, so the test calls onValueChange itself, from 3 to
        // 5.
        picker.setValue(5);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 3, 5);
        count.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        click(main, R.id.etDifficulty);
        // Item 2 of the difficulty list is stored as difficultyLevel 3, its index plus one.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals(5, options().getInt("playerCount", 0));
        assertEquals(3, options().getInt("difficultyLevel", 0));
        assertEquals("5", ((TextView) main.findViewById(R.id.etPlayerCount)).getText().toString());
        assertEquals(main.getResources().getStringArray(R.array.difficulties_array)[2],
                ((TextView) main.findViewById(R.id.etDifficulty)).getText().toString());
        ((EditText) main.findViewById(R.id.etName)).setText("Ann");
        click(main, R.id.btnStartGame);
        assertTrue(shown(main, "GameFragment"));
        Fragment game = main.getSupportFragmentManager().findFragmentByTag("GameFragment");
        assertEquals("Ann", options().getString("HUMAN_PLAYER_NAME", null));
        // The stored choices reach the new GameFragment as its arguments.
        assertEquals(5, game.mArguments.getInt("playerCount"));
        assertEquals(3, game.mArguments.getInt("difficultyLevel"));
    }

    private static AlertDialog analyticsDialog() {
        // The analytics dialog is found by its class among all shown dialogs, since the consent
        // form may be the latest dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof compat.CompatAlertDialog) return (AlertDialog) d;
        return null;
    }

    @Test
    public void firstRunFlagsAndAnalyticsDialog() {
        start();
        // The first start clears isFirstRun and stores NEW_CARDS_ON_789 as false; the second
        // start, no longer a first run, asks the analytics question.
        assertFalse(options().getBoolean("isFirstRun", true));
        assertFalse(android.preference.PreferenceManager.getDefaultSharedPreferences(context())
                .getBoolean("NEW_CARDS_ON_789", true));
        start();
        AlertDialog dialog = analyticsDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Answering stores firstRunVersion3.2 as false and difficultyLevel as 2. After
        // ShadowDialog.reset, a third start shows no analytics dialog.
        assertFalse(options().getBoolean("firstRunVersion3.2", true));
        assertEquals(2, options().getInt("difficultyLevel", 0));
        ShadowDialog.reset();
        start();
        assertNull(analyticsDialog());
    }

    @Test
    public void backLeavesGameThroughViewModelAndScreensToHomeThenCloses() {
        Main main = start();
        click(main, R.id.btnStartGame);
        assertTrue(shown(main, "GameFragment"));
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Leaving a game with back counts it in fifeGamesOver, from 0 to 1, and returns to the
        // home screen.
        assertEquals(1, options().getInt("fifeGamesOver", 0));
        assertTrue(shown(main, "HomeFragment"));
        // Back from drawer entry 3 returns home; back on the home screen finishes the activity.
        main.drawerList.performItemClick(null, 3, 3);
        ShadowLooper.idleMainLooper();
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main, "HomeFragment"));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutLicencesButtonOpensPrivacyOptionsAndPagerTabsInOrder() {
        Main main = start();
        main.drawerList.performItemClick(null, 5, 5);
        ShadowLooper.idleMainLooper();
        // Counting shown dialogs rather than checking the latest one, because the consent form may
        // already be in the list.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(main, R.id.licenses_button);
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Drawer entry 2 opens the pager, whose tabs are beginner, intermediate and expert in that
        // order.
        main.drawerList.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        ViewGroup tabs = main.findViewById(R.id.tab_layout);
        String[] names = {main.getString(R.string.beginner), main.getString(R.string.intermediate), main.getString(R.string.expert)};
        for (int i = 0; i < 3; i++) assertEquals(names[i], ((TextView) tabs.getChildAt(i)).getText().toString());
    }

    @Test
    public void backOnStatisticsAsksForReviewWhenDue() {
        // Runs once with 5 wins left and once with 0; "Never rate" must be stored only in the run
        // with 0.
        for (int wins : new int[] {5, 0}) {
            options().edit().putInt("wins until rate", wins).commit();
            Main main = start();
            click(main, R.id.btnStartGame);
            Fragment game = main.getSupportFragmentManager().findFragmentByTag("GameFragment");
            app.game.ui.MainFragment stats = new app.game.ui.MainFragment();
            stats.setArguments(new Bundle());
            // Puts a MainFragment tagged lastGameStatistics into the game's child container
            // directly; commitInternal(true) allows the commit even after state is saved.
            new androidx.fragment.app.BackStackRecord(game.getChildFragmentManager()).replace(R.id.mainFragmentContainer, stats, "lastGameStatistics").commitInternal(true);
            ShadowLooper.idleMainLooper();
            assertTrue(stats.isVisible());
            main.onBackPressed();
            // Back from this screen always returns home, with a second of looper time for delayed
            // work.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(shown(main, "HomeFragment"));
            assertEquals(wins == 0, options().getBoolean("Never rate", false));
        }
    }
}
