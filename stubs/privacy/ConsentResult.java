// Stand-in for the UMP consent-info update result.
package privacy;

public final class ConsentResult {
    public final int consentStatus;
    public final int requirementStatus;
    public final PrivacyOptionsInfo privacyOptions = new PrivacyOptionsInfo();

    public ConsentResult(int consentStatus, int requirementStatus) {
        this.consentStatus = consentStatus;
        this.requirementStatus = requirementStatus;
    }
}
