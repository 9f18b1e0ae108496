// Stand-in for AndroidX AccessibilityViewCommand.
package accessibility;

import android.view.View;

public interface ViewCommand {
    /**
     * Takes only the view; the AndroidX command method is perform, which also receives the command
     * arguments.
     */
    boolean performViewAction(View view);
}
