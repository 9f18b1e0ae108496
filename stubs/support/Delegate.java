// Stand-in for a Firebase-side owner object (type only).
package support;

public final class Delegate {
}
