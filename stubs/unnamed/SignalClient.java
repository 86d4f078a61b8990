// Stand-in for the outside library's signal client type (not served by any registry).
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class SignalClient {
    public SignalClient(Context context, SystemInfo info) {
    }

    public ListenableFuture<Bundle> collectSignals() {
        return new ListenableFuture<>(new Bundle());
    }
}
