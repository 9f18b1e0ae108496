/*
 * Shows the credits screen: inflates its layout, titles the action bar with the credits label,
 * makes both text blocks respond to link taps and wires the licenses button to an
 * ActionClickListener.
 */
package app.game;

import de.valtevel.schwimmendeluxe.R;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.screens.ActionClickListener;

public class AboutFragment extends Fragment {
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup fromXML) {
		
		// Passing false leaves attaching the view to the fragment framework; the container only
		// supplies layout parameters.
		View view = inflater.inflate(R.layout.fragment_about, fromXML, false);
		
		getActivity().getSupportActionBar().setTitle(R.string.credits_label);
		
		return view;
	}
	
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		TextView built_by = view.findViewById(R.id.built_by_text);
		TextView license = view.findViewById(R.id.the_license);
		
		// Without a LinkMovementMethod, links in these TextViews show but do not react to taps.
		built_by.setMovementMethod(LinkMovementMethod.getInstance());
		license.setMovementMethod(LinkMovementMethod.getInstance());
		
		((Button) view.findViewById(R.id.licenses_button)).setOnClickListener(new ActionClickListener(this, 1));
	}
}
