/*
 * A runnable future that wraps a Task built from either a Callable or an AsyncProducer. run
 * executes the task and then drops it. On cancellation, the task is interrupted only if the stored
 * cancellation allows interruption. The volatile task field is cleared after run or cancel, so
 * later calls skip the task.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

import javax.annotation.CheckForNull;

public final class TaskFuture extends BaseFuture implements RunnableFuture {

    @CheckForNull
    public volatile Task task;

    @Override
    @CheckForNull
    public final String pendingToString() {
        Task task = this.task;
        if (task != null) {
            return "task=[" + task + "]";
        }
        return super.pendingToString();
    }

    @Override
    public final void cancel() {
        Task task;
        Object obj = value;
        // Interruption requires a Cancellation value with mayInterruptIfRunning set and a task
        // still present.
        if ((obj instanceof Cancellation) && ((Cancellation) obj).mayInterruptIfRunning && (task = this.task) != null) {
            task.interruptTask();
        }
        this.task = null;
    }

    public TaskFuture(AsyncProducer producer) {
        this.task = new AsyncProducerTask(this, producer);
    }

    public TaskFuture(Callable callable) {
        this.task = new CallableTask(this, callable);
    }

    @Override
    public final void run() {
        Task task = this.task;
        if (task != null) {
            task.run();
        }
        this.task = null;
    }
}
