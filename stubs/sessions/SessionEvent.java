// Stand-in for the Firebase sessions event (type only).
package sessions;

public final class SessionEvent {
}
