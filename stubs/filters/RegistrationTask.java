// Stand-in for the measurement event-listener wrapper (kind 0 "fiam", 1 "clx").
package filters;

public final class RegistrationTask {
    public final Object holder;
    public final int kind;

    public RegistrationTask(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
