// Stand-in for the Firebase component provider interface.
package inject;

public interface InstanceProvider {
    Object get();
}
