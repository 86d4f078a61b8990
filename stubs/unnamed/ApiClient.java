// Stand-in for the outside library's API client callback types (not served by any registry).
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface ApiClient {
    interface ConnectionCallbacks {
        void onConnectionSuspended(int cause);
    }

    interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
