// Stand-in for Kotlin's Result.failure helper under a minified name; hands on to kotlin-stdlib.
package android.support.v4.media.session;

public final class b_2 {
    public static Object k(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
