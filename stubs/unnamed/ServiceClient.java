// Stand-in for the outside library's remote service client type (not served by any registry).
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public class ServiceClient {
    private boolean connected;

    public ServiceClient(Context context, Looper looper, BaseGmsClient.BaseConnectionCallbacks callbacks,
            BaseGmsClient.BaseOnConnectionFailedListener failed) {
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
