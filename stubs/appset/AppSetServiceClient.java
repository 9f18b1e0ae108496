// Stand-in for the app set ID service client.
package appset;

import api.ApiClient;

public abstract class AppSetServiceClient extends ApiClient {
    public abstract Object getService();
}
