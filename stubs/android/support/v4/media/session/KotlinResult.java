// Stand-in for Kotlin's Result.failure helper; hands on to kotlin-stdlib.
package android.support.v4.media.session;

public final class KotlinResult {
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
