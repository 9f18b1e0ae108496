// Stand-in for a Play services API client (type only).
package api;

public class ApiClient {
}
