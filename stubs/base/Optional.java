// Stand-in for the shaded Guava Optional (the base of PresentValue).
package base;

public abstract class Optional {
    public abstract Object get();

    public abstract boolean isPresent();
}
