/*
 * Handles a drawer click by building the chosen screen, placing it in the fragment holder on the
 * back stack, and closing the drawer.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import app.game.AboutFragment;
import app.game.DifficultyPagerFragment;
import app.game.HelpFragment;
import app.game.InfoFragment;
import app.game.SettingsFragment;
import app.game.ComputerNamesFragment;
import de.valtevel.schwimmendeluxe.Main;
import de.valtevel.schwimmendeluxe.R;

/**
 * Kind 1: opens the screen of a drawer entry (settings, computer names, difficulty levels, help,
 * about, credits) over the current one and closes the drawer.
 */
public final class DrawerItemListener implements AdapterView.OnItemClickListener {
    public final Main main;
    public final int kind;

    public DrawerItemListener(Main main, int kind) {
        this.main = main;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // All six screens are created on each click. The array order must match the drawer
        // entries, because position indexes it directly; an out-of-range position throws.
        Fragment[] screens = {new SettingsFragment(), new ComputerNamesFragment(), new DifficultyPagerFragment(),
                new HelpFragment(), new InfoFragment(), new AboutFragment()};
        Fragment screen = screens[position];
        BackStackRecord transaction = new BackStackRecord(main.getSupportFragmentManager());
        // replace removes whatever occupies fragment_holder and tags the new fragment with its
        // class's simple name.
        transaction.replace(R.id.fragment_holder, screen, screen.getClass().getSimpleName());
        // Recording the transaction on the back stack lets Back return to the previous screen.
        transaction.addToBackStack();
        // The true argument commits with state loss allowed, so a commit after the state was saved
        // does not throw.
        transaction.commitInternal(true);
        // The drawer closes only after the transaction is queued.
        main.drawerLayout.closeDrawer(main.drawerList);
    }
}
