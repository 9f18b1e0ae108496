// Stand-in for the UMP consent-info update success listener under its public-API name.
package consentapi;

public interface InfoUpdateListener extends consent.ConsentUpdateListener {
}
