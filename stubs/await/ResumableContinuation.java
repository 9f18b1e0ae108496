// Stand-in for kotlinx CancellableContinuation as the app calls it; hands on to the stdlib Continuation.
package await;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ResumableContinuation {
    final Continuation<Object> next;

    public ResumableContinuation(Continuation<Object> next) {
        this.next = next;
    }

    public void cancel(Throwable cause) {
        next.resumeWith(ResultKt.createFailure(cause != null ? cause : new CancellationException()));
    }

    public void resume(Object result) {
        next.resumeWith(result);
    }
}
