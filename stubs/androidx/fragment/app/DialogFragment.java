// Stand-in for AndroidX DialogFragment: X = onCreateDialog, Y = show; the fragment goes away when its dialog is dismissed.
package androidx.fragment.app;

import android.app.Dialog;

public class DialogFragment extends Fragment {
    Dialog dialog;

    public Dialog X() {
        return new Dialog(requireContext());
    }

    /** show. */
    public void Y(FragmentManager manager, String tag) {
        new BackStackRecord(manager).j(0, this, tag).e(false);
    }

    public void dismiss() {
        if (manager != null) manager.remove(this);
    }

    void createDialog() {
        dialog = X();
        if (view != null) dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (dialog == d) dismiss();
        });
    }

    void destroyDialog() {
        Dialog d = dialog;
        dialog = null;
        d.dismiss();
    }
}
