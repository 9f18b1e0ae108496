// Stand-in for the review request (kind 0: completes with no review info) and bind-and-run task (kind 1).
package review;

import results.ResultSource;

public final class ReviewTask implements Runnable {
    final ResultSource source;
    final Object next;
    final int kind;

    public ReviewTask(Object owner, ResultSource source, Object next, int kind) {
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((Runnable) next).run();
        } else {
            source.result.complete(null, null);
        }
    }
}
