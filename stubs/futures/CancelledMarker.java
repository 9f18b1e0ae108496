// Stand-in for the cancellation marker of WorkManager's settable future.
package futures;

public class CancelledMarker {
}
