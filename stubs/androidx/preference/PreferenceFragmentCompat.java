// Stand-in for AndroidX PreferenceFragmentCompat: a list of preferences.
package androidx.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class PreferenceFragmentCompat extends Fragment {
    public PreferenceManager preferenceManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new PreferenceManager(getActivity());
        // Always passes a null root key and no saved state. AndroidX's onCreatePreferences(Bundle,
        // String) gets both, with the key taken from the arguments.
        onCreatePreferences(null);
    }

    public void onCreatePreferences(String rootKey) {
    }

    /** setPreferencesFromResource with the arguments swapped. */
    public void setPreferencesFromResource(String rootKey, int xml) {
        loadFromResource(rootKey, xml);
    }

    /**
     * Ignores rootKey and always shows the whole inflated screen, where AndroidX shows the nested
     * screen with that key.
     */
    public void loadFromResource(String rootKey, int xml) {
        preferenceManager.setScreen(preferenceManager.inflate(xml));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        List<Preference> rows = new ArrayList<>();
        if (preferenceManager.screen != null) flatten(preferenceManager.screen, rows);
        ListView list = new ListView(inflater.getContext());
        preferenceManager.adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public Preference getItem(int position) {
                return rows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public boolean areAllItemsEnabled() {
                return false;
            }

            @Override
            public boolean isEnabled(int position) {
                Preference p = rows.get(position);
                return !(p instanceof PreferenceGroup) && p.isEnabled();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return rows.get(position).view(parent.getContext());
            }
        };
        list.setAdapter(preferenceManager.adapter);
        list.setOnItemClickListener((parent, view, position, id) -> rows.get(position).performClick(view));
        return list;
    }

    private static void flatten(PreferenceGroup group, List<Preference> rows) {
        for (Preference p : group.mPreferences) {
            rows.add(p);
            if (p instanceof PreferenceGroup) flatten((PreferenceGroup) p, rows);
        }
    }
}
