// Stand-in for the UMP request parameters; the same shaded name is also a ConditionVariable.
package consent;

import android.os.ConditionVariable;

public class ConsentParams extends ConditionVariable {
}
