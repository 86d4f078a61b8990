/*
 * Presents a scheduled task as one ScheduledFuture. The Future methods forward to the task through
 * delegate(). Delay and ordering come from the executor's ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledFuture extends ForwardingFuture implements ScheduledFuture {
    public final Cancelable task;
    public final ScheduledFuture scheduledFuture;

    public DelegatingScheduledFuture(Task task, ScheduledFuture scheduledFuture) {
        this.task = task;
        this.scheduledFuture = scheduledFuture;
    }

    @Override
    public final Object delegate() {
        return this.task;
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.scheduledFuture.getDelay(timeUnit);
    }

    @Override
    public final int compareTo(Object other) {
        Delayed delayed = (Delayed) other;
        return this.scheduledFuture.compareTo(delayed);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The task is cancelled first, and the scheduled future is cancelled only if that
        // succeeds, so the result reports the task's own cancellation.
        boolean cancel = this.task.cancel(mayInterruptIfRunning);
        if (cancel) {
            this.scheduledFuture.cancel(mayInterruptIfRunning);
        }
        return cancel;
    }
}
