// Stand-in for the UMP main-thread check under Main's name.
package ump;

public final class ThreadGuard extends consent.MainThread {
}
