// Stand-in for the UMP request configuration type.
package config;

public final class RequestConfig {
}
