/*
 * Supplies signals by collecting them through a SignalClient and transforming the future result
 * with a Function. The constructor also creates the process-wide AppStore on first use and keeps a
 * reference to it.
 */
package unnamed;

import android.content.Context;

public final class SignalProvider implements SignalSource {
    public final SignalClient signalClient;
    public final AppStore sharedStore;

    public SignalProvider(Context context) {
        this.signalClient = new SignalClient(context, SystemInfo.instance);
        // The check and the creation both run under the AppStore class lock, and the store is
        // built from the application context instead of the one passed in.
        synchronized (AppStore.class) {
            if (AppStore.instance == null) {
                AppStore.instance = new AppStore(context.getApplicationContext());
            }
            this.sharedStore = AppStore.instance;
        }
    }

    @Override
    public final ListenableFuture<SignalResult> getSignals() {
        return this.signalClient.collectSignals().transform(new Function(11, this));
    }
}
