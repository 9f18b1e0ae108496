// Stand-in for the data transport's schedule callback.
package callbacks;

public final class TaggedCallback {
    public TaggedCallback(int kind) {
    }
}
