// Stand-in for the analytics connector's blocked origins (none here).
package filters;

import java.util.HashSet;
import java.util.Set;

public final class NameFilter {
    public static final Set<String> blocked = new HashSet<>();
}
