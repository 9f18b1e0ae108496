// Stand-in for the Mobile Ads ad-response data type.
package response;

public final class ResponseData {
}
