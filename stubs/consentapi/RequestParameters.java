// Stand-in for the UMP request parameters under their public-API name.
package consentapi;

public class RequestParameters extends consent.ConsentParams {
}
