// Stand-in for the analytics connector's listener handle.
package lists;

public final class ListFactory {
    public final int kind;

    public ListFactory(int kind) {
        this.kind = kind;
    }
}
