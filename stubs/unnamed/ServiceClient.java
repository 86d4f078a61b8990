// Stand-in for the outside library's remote service client type (not served by any registry).
package unnamed;

import android.content.Context;
import android.os.Looper;

public class ServiceClient {
    private boolean connected;

    public ServiceClient(Context context, Looper looper, ApiClient.ConnectionCallbacks callbacks,
            ApiClient.OnConnectionFailedListener failed) {
    }

    public void checkAvailabilityAndConnect() {
        connected = true;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return false;
    }

    public void disconnect() {
        connected = false;
    }
}
