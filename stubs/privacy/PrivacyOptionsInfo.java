// Stand-in for the UMP privacy-options information type.
package privacy;

public final class PrivacyOptionsInfo {
}
