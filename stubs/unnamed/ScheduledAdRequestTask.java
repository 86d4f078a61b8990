// Stand-in for the outside library's scheduled ad request task type (not served by any registry).
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledAdRequestTask {
    public ScheduledAdRequestTask(SessionKey key, ScheduledExecutorService executor, String name, AdRequestInfo info,
            Context context, Object source, AdStateProvider state, EventListener listener, ConfigProvider config) {
    }
}
