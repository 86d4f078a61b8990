// Stand-in for the outside library's ad request task type (not served by any registry).
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdRequestTask {
    public AdRequestTask(Object source, Executor executor, ScheduledTask scheduled, Context context, SignalsProvider signals,
            ClientConfig config, StorageProvider storage, LoggerProvider logger, ExecutorProvider executors) {
    }
}
