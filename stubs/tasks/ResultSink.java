// Stand-in for the Play services TaskCompletionSource.
package tasks;

public interface ResultSink {
    void setResult(Object value);
}
