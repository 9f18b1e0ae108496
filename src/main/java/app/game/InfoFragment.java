/*
 * Shows the about layout and sets the action bar title to the about title each time its view is
 * created; it keeps no state of its own.
 */
package app.game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import de.valtevel.schwimmendeluxe.R;

import appcompat.DecorActionBar;
import appcompat.BaseActivity;

public class InfoFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.ui_info, container, false);

        BaseActivity activity = getActivity();
        DecorActionBar actionBar = activity.getSupportActionBar();

        actionBar.setTitle(R.string.about_action_title);

        return rootView;
    }
}
