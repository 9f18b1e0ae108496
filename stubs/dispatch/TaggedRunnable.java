// Stand-in for the soft-keyboard request posted to a focused view (kind 5 of a merged name).
package dispatch;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class TaggedRunnable implements Runnable {
    private final View view;

    public TaggedRunnable(View view, int kind) {
        this.view = view;
    }

    @Override
    public void run() {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }
}
