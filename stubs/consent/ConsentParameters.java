// Stand-in for the UMP request parameters and their builder (ctor(int) builds, ctor(builder) copies).
package consent;

public final class ConsentParameters extends consentapi.RequestParameters {
    public boolean tagForUnderAgeOfConsent;

    public ConsentParameters(int kind) {
    }

    public ConsentParameters(ConsentParameters builder) {
        tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }
}
