// Stand-in for the measurement helper that copies conditional properties into a list.
package analytics;

import java.util.ArrayList;
import java.util.List;

public final class BundleConverter {
    public static ArrayList convert(List properties) {
        return new ArrayList<>(properties);
    }
}
