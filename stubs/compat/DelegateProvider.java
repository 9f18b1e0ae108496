// Stand-in for AndroidX ActionBarDrawerToggle.DelegateProvider: activities that supply a toggle delegate.
package compat;

/**
 * Declares no getDrawerToggleDelegate method, unlike AndroidX.
 */
public interface DelegateProvider {
}
