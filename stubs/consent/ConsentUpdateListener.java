// Stand-in for the UMP consent-info update success listener.
package consent;

public interface ConsentUpdateListener {
    void onInfoUpdated();
}
