// Stand-in for the Play Core TaskCompletionSource.
package results;

public final class ResultSource {
    public final PendingResult result = new PendingResult();
}
