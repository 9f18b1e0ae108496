/*
 * Decides what the back button does, in one of two modes chosen by the constructor. Mode 0, for
 * the Main activity, checks its screens in a fixed order. Mode 1, for a FragmentManager, pops that
 * manager's back stack or forwards the press to its dispatcher. Both public constructors pass
 * through the boolean one, which sets the enabled flag and creates the cancellables list before
 * mode and target are set.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.navigation.ScreenButton;
import app.game.ui.DeferredTask;
import app.game.ui.MainFragment;

import de.valtevel.schwimmendeluxe.Main;

import functions.Action;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BackPressHandler extends androidx.activity.OnBackPressedCallback {

    public Action enabledChangedCallback;
    /**
     * 0 means target is the Main activity; any other value means target is a FragmentManager.
     */
    public int mode;
    public Object target;
    public final CopyOnWriteArrayList cancellables;

    public BackPressHandler(FragmentManager fragmentManager) {
        this(false);
        mode = 1;
        target = fragmentManager;
    }

    public final void handleOnBackPressed() {
        switch (mode) {
            case 0: {
                Main host = (Main) target;
                Fragment homeFragment = host.getSupportFragmentManager().findFragmentByTag("HomeFragment");
                Fragment gameFragment = host.getSupportFragmentManager().findFragmentByTag("GameFragment");
                MainFragment statisticsFragment;
                if (gameFragment != null) {
                    statisticsFragment = (MainFragment) gameFragment.getChildFragmentManager().findFragmentByTag("lastGameStatistics");
                } else {
                    statisticsFragment = null;
                }
                // The checks run in priority order. A visible home screen finishes the activity.
                // Next, the last-game statistics child of GameFragment either requests a review or
                // pops the back stack. A visible game then routes back through the view model as
                // SHOW_ON_BACK, and anything else pops the back stack.
                if (homeFragment != null && homeFragment.isVisible()) {
                    host.finish();
                } else if (statisticsFragment != null && statisticsFragment.isVisible()) {
                    if (statisticsFragment.gameState != 3 && statisticsFragment.gameOptions.getInt("wins until rate", 5) <= 0
                            && !statisticsFragment.gameOptions.getBoolean("Never rate", false)) {
                        statisticsFragment.requestReview(new DeferredTask(statisticsFragment, false));
                    } else {
                        statisticsFragment.getActivity().getSupportFragmentManager().popBackStack();
                    }
                } else if (gameFragment != null && gameFragment.isVisible()) {
                    host.viewModel.stateLiveData.observe(host, host.screenObserver);
                    host.viewModel.setScreen(ScreenButton.SHOW_ON_BACK);
                } else {
                    host.getSupportFragmentManager().popBackStack();
                }
                return;
            }
            default: {
                FragmentManager fragmentManager = (FragmentManager) target;
                // Pending transactions run first, so the enabled check and the pop both see the
                // current back stack.
                fragmentManager.execPendingActions(true);
                // Depending on mOnBackPressedCallback's isEnabled, popBackStackImmediate is called, or
                // else the dispatcher's onBackPressed.
                if (fragmentManager.mOnBackPressedCallback.isEnabled) {
                    fragmentManager.popBackStackImmediate();
                } else {
                    fragmentManager.mOnBackPressedDispatcher.onBackPressed();
                }
                return;
            }
        }
    }

    public BackPressHandler(Main main) {
        this(true);
        mode = 0;
        target = main;
    }

    public BackPressHandler(boolean enabled) {
        isEnabled = enabled;
        cancellables = new CopyOnWriteArrayList<>();
    }
}
