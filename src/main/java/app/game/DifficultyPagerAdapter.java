/*
 * Builds one text page per entry of TEXTS; the page count is the array's length, so adding a text
 * adds a page.
 */
package app.game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import de.valtevel.schwimmendeluxe.R;

/** One page per difficulty (1 to 3), each describing how the computers play at that level. */
public final class DifficultyPagerAdapter extends FragmentStateAdapter {
    private static final int[] TEXTS = {R.string.difficulty_info_1, R.string.difficulty_info_2, R.string.difficulty_info_3};

    public DifficultyPagerAdapter(FragmentManager manager, Lifecycle lifecycle) {
        super(manager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        Page page = new Page();
        // Position 0 shows difficulty 1's text; the value is a string resource id, set on the page
        // before it is returned.
        page.text = TEXTS[position];
        return page;
    }

    @Override
    public int getItemCount() {
        return TEXTS.length;
    }

    /** A page: the level's description. */
    public static final class Page extends Fragment {
        public int text;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container) {
            TextView view = new TextView(getActivity());
            // View.setPadding takes raw pixels.
            view.setPadding(32, 32, 32, 32);
            // text holds a resource id, so setText(int) looks the string up.
            view.setText(text);
            return view;
        }
    }
}
