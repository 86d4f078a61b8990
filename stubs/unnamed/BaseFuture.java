// Stand-in for the outside library's base future type (not served by any registry).
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class BaseFuture implements Future {
    private static final Object NULL = new Object();

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    /** Null while pending, then the result, a Failure or a Cancellation. */
    protected volatile Object value;

    /** Called once after a successful cancel(boolean). */
    protected void cancel() {
    }

    protected String pendingToString() {
        return null;
    }

    private synchronized boolean complete(Object v) {
        if (value != null) {
            return false;
        }
        value = v;
        notifyAll();
        return true;
    }

    public boolean set(Object v) {
        return complete(v == null ? NULL : v);
    }

    public boolean setException(Throwable t) {
        return complete(new Failure(t));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (!complete(new Cancellation(mayInterruptIfRunning))) {
            return false;
        }
        cancel();
        return true;
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (value == null) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        for (long left; value == null; TimeUnit.NANOSECONDS.timedWait(this, left)) {
            if ((left = end - System.nanoTime()) <= 0) {
                throw new TimeoutException();
            }
        }
        return result();
    }

    private Object result() throws ExecutionException {
        Object v = value;
        if (v instanceof Cancellation) {
            throw new CancellationException();
        }
        if (v instanceof Failure) {
            throw new ExecutionException(((Failure) v).cause);
        }
        return v == NULL ? null : v;
    }
}
