// Stand-in for AndroidX DialogFragment: the fragment goes away when its dialog is dismissed.
package androidx.fragment.app;

import android.app.Dialog;

public class DialogFragment extends Fragment {
    Dialog dialog;

    /**
     * Takes no Bundle here, unlike AndroidX, whose onCreateDialog(Bundle) receives the saved
     * state.
     */
    public Dialog onCreateDialog() {
        return new Dialog(requireContext());
    }

    public void show(FragmentManager manager, String tag) {
        new BackStackRecord(manager).replace(0, this, tag).commitInternal(false);
    }

    public void dismiss() {
        if (manager != null) manager.remove(this);
    }

    void createDialog() {
        dialog = onCreateDialog();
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
