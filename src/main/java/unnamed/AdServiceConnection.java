/*
 * Opens a connection to a remote ad service and reports connection problems to a shared result
 * holder. Both connect and disconnect are synchronized on the instance. Context and looper must be
 * set before the first connect call. After a suspension or a failure, an error is logged and an
 * AdError goes to resultHolder.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;

public abstract class AdServiceConnection implements BaseGmsClient.BaseConnectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener {
    /**
     * Final, so each callback writes its AdError to the same holder for the life of this object.
     */
    public final ResultHolder resultHolder = new ResultHolder();
    public ServiceClient serviceClient;
    public Context context;
    public boolean ready;
    public Looper looper;
    public ScheduledExecutorService executor;
    public boolean closed;

    @Override
    public void onConnectionSuspended(int cause) {
        String format = String.format(Locale.US, "Remote ad service connection suspended, cause: %d.", Integer.valueOf(cause));
        InternalLog.logError(format);
        this.resultHolder.setException(new AdError(format));
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        String format = String.format(Locale.US, "Remote ad service connection failed, cause: %d.", Integer.valueOf(connectionResult.getErrorCode()));
        InternalLog.logError(format);
        this.resultHolder.setException(new AdError(format));
    }

    public final synchronized void disconnect() {
        // Set before the null check, so a disconnect that comes before any connect is still
        // recorded.
        this.closed = true;
        if (this.serviceClient == null) {
            return;
        }
        if (this.serviceClient.isConnected() || this.serviceClient.isConnecting()) {
            this.serviceClient.disconnect();
        }
        Binder.flushPendingCommands();
    }

    public final synchronized void connect() {
        // The client is created on the first call only, and later calls reuse it.
        if (this.serviceClient == null) {
            this.serviceClient = new ServiceClient(this.context, this.looper, this, this);
        }
        this.serviceClient.checkAvailabilityAndConnect();
    }
}
