/*
 * Builds the difficulty chooser, a ViewPager2 of pages linked to a TabLayout labelled beginner,
 * intermediate and expert. onCreateView installs the adapter in the shared pager field and opens
 * the stored difficulty. onViewCreated runs after it and attaches a TabMediator by hand, wiring
 * page changes, tab selections and adapter changes so tabs and pages follow each other.
 */
package app.game;

import de.valtevel.schwimmendeluxe.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import callbacks.CommitListener;
import appcompat.DecorActionBar;
import tabs.AdapterChangeObserver;
import tabs.PagerTabSelectedListener;
import tabs.TabMediator;
import tabs.TabPageCallback;
import viewutil.ViewElevation;
import viewutil.ViewRegistry;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class DifficultyPagerFragment extends Fragment {
	
	public ViewPager2 pager;
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup fromXML) {
		
		View view = inflater.inflate(R.layout.fragment_difficulty_pager, fromXML, false);
		DecorActionBar action_bar = getActivity().getSupportActionBar();
		ActionBarContainer container = action_bar.container;
		WeakHashMap views = ViewRegistry.views;
		
		// Zero elevation removes the action bar's shadow on this screen.
		ViewElevation.setElevation(container, 0);
		action_bar.setTitle(R.string.choose_difficulty_label);
		
		pager = view.findViewById(R.id.pager);
		pager.setBackgroundResource(R.drawable.tab_divider_difficulty_pager);
		DifficultyPagerAdapter adapter = new DifficultyPagerAdapter(getChildFragmentManager(), mLifecycleRegistry);
		new ArrayList<>();
		pager.setAdapter(adapter);
		
		SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Game Options",
			Context.MODE_PRIVATE);
		
		// Stored levels start at 1 and pages at 0, so the default level 1 opens page 0 and level 3
		// opens page 2.
		int difficulty = sharedPreferences.getInt("difficultyLevel", 1);
		
		pager.setCurrentItem(difficulty - 1);
		return view;
	}
	
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		String[] difficultyStrings =
			new String[] {getActivity().getString(R.string.beginner), getActivity().getString(R.string.intermediate),
				getActivity().getString(R.string.expert)};
		
		TabLayout tab_layout = view.findViewById(R.id.tab_layout);
		TabMediator mediator = new TabMediator(tab_layout, pager,
			new CommitListener(difficultyStrings, 2));
		
		// attach the mediator so tabs and pager follow each other
		if (mediator.attached) {
			throw new IllegalStateException("TabLayoutMediator is already attached");
		}
		// The pager must already have its adapter, which onCreateView sets; the mediator keeps its
		// own reference to it.
		if ((mediator.adapter = pager.getAdapter()) == null) {
			throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
		}
		mediator.attached = true;
		
		// Page changes in the pager move the selected tab through this callback.
		TabPageCallback pageCallback = new TabPageCallback(tab_layout);
		((ArrayList) pager.mExternalPageChangeCallbacks.mCallbacks).add(pageCallback);
		
		// Tab selections move the pager; the contains check avoids adding the listener twice.
		PagerTabSelectedListener tabListener = new PagerTabSelectedListener(pager, true);
		ArrayList tabListeners = tab_layout.selectedListeners;
		if (!tabListeners.contains(tabListener)) {
			tabListeners.add(tabListener);
		}
		
		AdapterChangeObserver observer = new AdapterChangeObserver(mediator, 0);
		mediator.adapter.mObservable.registerObserver(observer);
		
		// Tabs are built only after all listeners are in place, then the strip jumps to the
		// pager's current page so the stored difficulty shows as selected.
		mediator.populateTabs();
		tab_layout.setScrollPosition(pager.getCurrentItem(), 0f, true, true, true);
	}
}
