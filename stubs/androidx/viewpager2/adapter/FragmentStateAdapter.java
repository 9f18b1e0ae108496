// Stand-in for AndroidX FragmentStateAdapter: one fragment per page, added to its page container.
package androidx.viewpager2.adapter;

import android.database.Observable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

public abstract class FragmentStateAdapter {
    /** The registered data observers (mObservable). */
    public final Observable<Object> mObservable = new Observable<>() {};
    private final FragmentManager manager;

    public FragmentStateAdapter(FragmentManager manager, Lifecycle lifecycle) {
        this.manager = manager;
    }

    public abstract Fragment createFragment(int position);

    public abstract int getItemCount();

    /** Adds one page container per item to the pager and puts the item's fragment in it. */
    public void attach(ViewGroup pager) {
        for (int i = 0; i < getItemCount(); i++) {
            FrameLayout page = new FrameLayout(pager.getContext());
            page.setId(View.generateViewId());
            pager.addView(page);
            new BackStackRecord(manager).replace(page.getId(), createFragment(i), "f" + i).commitInternal(true);
        }
    }
}
