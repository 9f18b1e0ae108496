package E1;

/**
 * Kind-tagged holder. Game role (int, boolean): the action dispatcher's pass list, u = card sorter,
 * v = roster, w = turn controller.
 * ViewModelProvider role (ctor (X_2), r(Class)): the AndroidX stand-in's part, kept elsewhere.
 */
public final class a_2 {
    public final int kind;
    public Object u, v, w;

    public a_2(int kind, boolean unused) {
        this.kind = kind;
    }
}
