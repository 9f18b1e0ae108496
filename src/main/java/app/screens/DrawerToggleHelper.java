/*
 * Keeps the main activity's navigation icon in step with the start drawer of a DrawerLayout.
 * Slide, open and close events move an ArrowDrawable between its two end positions, and syncState
 * sets the icon and its open or close label through a toggle delegate. toggleDrawer opens or
 * closes the drawer as the lock mode allows. The delegate is chosen once in the constructor, and
 * every later icon update goes through it.
 */
package app.screens;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.game.ActionBarUpDelegate;

import appcompat.BaseActivity;
import compat.CompatDelegate;
import compat.CompatToggleDelegate;
import compat.DelegateProvider;
import compat.DrawerToggleDelegate;

import de.valtevel.schwimmendeluxe.Main;
import de.valtevel.schwimmendeluxe.R;

import drawable.ArrowDrawable;

import drawer.DrawerCallbacks;

public final class DrawerToggleHelper implements DrawerCallbacks {

    public final Main activity;
    /**
     * Set after the first warning, so the missing-navigation-icon message is logged at most once
     * per helper.
     */
    public boolean warnedNotVisible;
    public final DrawerToggleDelegate toggleDelegate;
    public final DrawerLayout drawerLayout;
    public final int openLabelResId;
    public final int closeLabelResId;
    public final ArrowDrawable drawerArrow;

    /**
     * Construct a new helper to toggle the Drawer when the navigation icon is clicked.
     *
     * @param main         the main activity
     * @param activity     the Activity that shows the navigation icon
     * @param drawerLayout the drawer layout
     */
    public DrawerToggleHelper(Main main, Activity activity, DrawerLayout drawerLayout) {
        this.activity = main;
        this.warnedNotVisible = false;
        // Activities that provide a compat delegate get a toggle delegate built on it; any other
        // activity falls back to ActionBarUpDelegate.
        if (activity instanceof DelegateProvider) {
            CompatDelegate delegate = ((BaseActivity) (DelegateProvider) activity).getCompatDelegate();
            this.toggleDelegate = new CompatToggleDelegate(delegate);
        } else {
            this.toggleDelegate = new ActionBarUpDelegate(activity);
        }
        this.drawerLayout = drawerLayout;
        this.openLabelResId = R.string.drawer_open;
        this.closeLabelResId = R.string.drawer_close;
        this.drawerArrow = new ArrowDrawable(this.toggleDelegate.getThemedContext());
        this.toggleDelegate.getThemeUpIndicator();
    }

    @Override
    public final void onDrawerSlide(View drawer, float offset) {
        // Offsets are clamped to 0..1; for example, 1.2 becomes 1 and -0.1 becomes 0, so overshoot
        // still reaches the end positions that flip the mirror flag.
        setPosition(Math.min(1f, Math.max(0f, offset)));
    }

    @Override
    public final void onDrawerOpened(View drawer) {
        syncState();
    }

    @Override
    public final void onDrawerClosed(View drawer) {
        syncState();
    }

    public final void setPosition(float position) {
        ArrowDrawable arrow = this.drawerArrow;
        // The mirror flag changes only at the ends: reaching 1 mirrors the arrow and reaching 0
        // unmirrors it, so while the drawer slides between them the arrow keeps the orientation of
        // the end it left. A redraw is requested only when the flag or the progress actually
        // changes.
        if (position == 1f) {
            if (!arrow.verticalMirror) {
                arrow.verticalMirror = true;
                arrow.invalidateSelf();
            }
        } else if (position == 0f) {
            if (arrow.verticalMirror) {
                arrow.verticalMirror = false;
                arrow.invalidateSelf();
            }
        }

        if (arrow.progress != position) {
            arrow.progress = position;
            arrow.invalidateSelf();
        }
    }

    /**
     * Synchronizes the state of the drawer indicator/affordance with the linked DrawerLayout.
     */
    public final void syncState() {
        int nextIconLabel;
        // The start drawer is looked up twice, once for the arrow position and once for the label.
        // An open drawer gives position 1 and the close label; anything else, including no drawer
        // at all, gives 0 and the open label.
        View drawerView = this.drawerLayout.findDrawerWithGravity(8388611);
        if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) {
            this.setPosition(1f);
        } else {
            this.setPosition(0f);
        }

        View labelDrawerView = this.drawerLayout.findDrawerWithGravity(8388611);
        if (labelDrawerView != null && DrawerLayout.isDrawerOpen(labelDrawerView)) {
            nextIconLabel = this.closeLabelResId;
        } else {
            nextIconLabel = this.openLabelResId;
        }
        if (!this.warnedNotVisible && !this.toggleDelegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon" + " is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            this.warnedNotVisible = true;
        }
        this.toggleDelegate.setUpIndicator(this.drawerArrow, nextIconLabel);
    }

    /**
     * Closes the start drawer when it is visible, otherwise opens it, as far as its lock mode allows.
     */
    public final void toggleDrawer() {
        int relevantLockMode = this.drawerLayout.getDrawerLockMode(8388611);
        View drawerView = this.drawerLayout.findDrawerWithGravity(8388611);
        // A visible start drawer is closed unless the lock mode is 2. In that case, as with a
        // hidden drawer, the else branch opens it unless the lock mode is 1; for example, a hidden
        // drawer with lock mode 1 makes the click do nothing.
        if ((drawerView != null && DrawerLayout.isDrawerVisible(drawerView)) && relevantLockMode != 2) {
            View closingView = this.drawerLayout.findDrawerWithGravity(8388611);
            if (closingView == null) {
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(8388611));
            }
            this.drawerLayout.closeDrawer(closingView);
        } else if (relevantLockMode != 1) {
            View openingView = this.drawerLayout.findDrawerWithGravity(8388611);
            if (openingView == null) {
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(8388611));
            }
            this.drawerLayout.openDrawer(openingView);
        }
    }
}
