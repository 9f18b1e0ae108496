// Stand-in for Kotlin's () -> Unit function type (kotlin-stdlib Function0).
package functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface Action extends Function0<Unit> {
}
