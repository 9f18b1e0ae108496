// Stand-in for the measurement holder of its SharedPreferences.
package storage;

import android.content.SharedPreferences;

public interface ContextProvider {
    SharedPreferences getPreferences();
}
