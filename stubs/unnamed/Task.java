// Stand-in for the outside library's interruptible task type (not served by any registry).
package unnamed;

/** Computes the value of its future; as a Future it stands for that future. */
public abstract class Task extends ForwardingFuture implements Runnable, Cancelable {
    private final BaseFuture future;
    private volatile Thread runner;

    protected Task(BaseFuture future) {
        this.future = future;
    }

    protected abstract Object compute() throws Exception;

    @Override
    public final Object delegate() {
        return future;
    }

    @Override
    public final void run() {
        if (future.isDone()) {
            return;
        }
        runner = Thread.currentThread();
        try {
            future.set(compute());
        } catch (Throwable t) {
            future.setException(t);
        } finally {
            runner = null;
        }
    }

    public final void interruptTask() {
        Thread t = runner;
        if (t != null) {
            t.interrupt();
        }
    }
}
