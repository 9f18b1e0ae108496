/*
 * A fixed kind tag plus three public slots that callers fill and read directly; the constructor
 * sets only the kind, so all three slots start null.
 */
package app.game;

/**
 * Kind-tagged holder. Game role (int, boolean): the action dispatcher's pass list, first = card sorter,
 * second = roster, third = turn controller.
 * ViewModelProvider role (ctor (ViewModelStoreOwner), get(Class)): the AndroidX stand-in's part, kept elsewhere.
 */
public final class ValueTriple {
    public final int kind;
    public Object first, second, third;

    public ValueTriple(int kind, boolean unused) {
        this.kind = kind;
    }
}
