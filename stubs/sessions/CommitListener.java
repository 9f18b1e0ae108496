// Stand-in for the Firebase sessions event transformer.
package sessions;

public final class CommitListener {
    public CommitListener(Object owner, int kind) {
    }
}
