// Stand-in for AndroidX PreferenceFragmentCompat (both name sets the two settings screens use): a list of preferences.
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
    /** The preference manager (p0 and preferenceManager are the same). */
    public PreferenceManager p0, preferenceManager;

    @Override
    public void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        p0 = preferenceManager = new PreferenceManager(i());
        W(null);
    }

    /** onCreatePreferences. */
    public void W(String rootKey) {
        onCreatePreferences(rootKey);
    }

    public void onCreatePreferences(String rootKey) {
    }

    /** setPreferencesFromResource with the arguments swapped. */
    public void X(String rootKey, int xml) {
        loadFromResource(rootKey, xml);
    }

    public void loadFromResource(String rootKey, int xml) {
        p0.setScreen(p0.inflate(xml));
    }

    @Override
    public View B(LayoutInflater inflater, ViewGroup container) {
        List<Preference> rows = new ArrayList<>();
        if (p0.g != null) flatten(p0.g, rows);
        ListView list = new ListView(inflater.getContext());
        p0.adapter = new BaseAdapter() {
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
        list.setAdapter(p0.adapter);
        list.setOnItemClickListener((parent, view, position, id) -> rows.get(position).s(view));
        return list;
    }

    private static void flatten(PreferenceGroup group, List<Preference> rows) {
        for (Preference p : group.g0) {
            rows.add(p);
            if (p instanceof PreferenceGroup) flatten((PreferenceGroup) p, rows);
        }
    }
}
