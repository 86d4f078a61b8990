// Stand-in for the outside library's callable task type (not served by any registry).
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTask extends Task {
    private final Callable callable;

    public CallableTask(BaseFuture future, Callable callable) {
        super(future);
        this.callable = callable;
    }

    @Override
    protected Object compute() throws Exception {
        return callable.call();
    }
}
