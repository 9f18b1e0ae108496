/*
 * Runnable that carries one of two pieces of deferred UI work, chosen by the constructor that
 * built it. For a MainFragment it either starts the game through the parent fragment or pops the
 * back stack. For an EditText it asks for the on-screen keyboard. The target is kept as an Object
 * and cast back in run according to kind, so kind and target type must match.
 */
package app.game.ui;

import app.game.GameFragment;
import insets.InsetsAccess;
import insets.InsetsController;
import insets.ViewSupport;
import services.LegacyServiceNames;
import services.ServiceLookup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import java.util.WeakHashMap;

public final class DeferredTask implements Runnable {
    public final Object target;
    /**
     * For kind 0 this picks between starting the game (true) and popping the back stack (false);
     * the EditText constructor always sets it false.
     */
    public final boolean flag;
    public final int kind;

    /**
     * Kinds:
     * 0: MainFragment
     * 1: showSoftInput
     */

    public DeferredTask(EditText target) {
        this.kind = 1;
        this.target = target;
        this.flag = false;
    }

    // MainFragment
    public DeferredTask(MainFragment target, boolean flag) {
        this.kind = 0;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The parent fragment is cast to GameFragment, so this path needs the MainFragment
                // to be hosted inside one.
                final Fragment q = (MainFragment) target;
                boolean b = flag;
                if (b) {
                    ((GameFragment) q.mParentFragment).startGame();
                } else {
                    q.getActivity().getSupportFragmentManager().popBackStack();
                }
                break;
            }
            default: {
                View view = (View) target;
                final boolean imeAvailable = flag;
                if (imeAvailable) {
                    // Touches the view support class before the controller lookup.
                    WeakHashMap viewMap = ViewSupport.viewMap;
                    InsetsController insetsController = null;
                    // Before API 30 the controller is built from the Window of the first Activity
                    // found by unwrapping the ContextWrapper chain. The loop stops at that
                    // Activity even when its window is null, which leaves the controller null.
                    if (Build.VERSION.SDK_INT < 30) {
                        // Before API 30, use the window of the activity behind the view's context.
                        Context context = view.getContext();
                        while (context instanceof ContextWrapper) {
                            if (context instanceof Activity) {
                                final Window window = ((Activity) context).getWindow();
                                if (window != null) {
                                    insetsController = new InsetsController(window, view);
                                }
                                break;
                            }
                            context = ((ContextWrapper) context).getBaseContext();
                        }
                    } else {
                        insetsController = InsetsAccess.getController(view);
                    }
                    // With a controller, the keyboard is shown through it and the method returns;
                    // otherwise it falls through to InputMethodManager.
                    if (insetsController != null) {
                        insetsController.impl.showKeyboard();
                        return;
                    }
                }
                InputMethodManager imm;
                Context context = view.getContext();
                // From API 23 the manager comes from a typed service lookup; older levels map the
                // class to a service name and pass that name to getSystemService.
                if (Build.VERSION.SDK_INT >= 23) {
                    imm = (InputMethodManager) ServiceLookup.getService(context, InputMethodManager.class);
                } else {
                    String str;
                    if (Build.VERSION.SDK_INT >= 23) {
                        str = ServiceLookup.getServiceName(context, InputMethodManager.class);
                    } else {
                        str = LegacyServiceNames.names.get(InputMethodManager.class);
                    }
                    if (str != null) {
                        imm = (InputMethodManager) context.getSystemService(str);
                    } else {
                        imm = null;
                    }
                }
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                imm.showSoftInput(view, 1);
                break;
            }
        }
    }
}
