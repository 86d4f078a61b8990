// Stand-in for the outside library's future cancellation marker (not served by any registry).
package unnamed;

public final class Cancellation {
    public final boolean mayInterruptIfRunning;

    public Cancellation(boolean mayInterruptIfRunning) {
        this.mayInterruptIfRunning = mayInterruptIfRunning;
    }
}
