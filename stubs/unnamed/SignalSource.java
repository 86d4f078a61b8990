// Stand-in for the outside library's signal source type (not served by any registry).
package unnamed;

public interface SignalSource {
    ListenableFuture<SignalResult> getSignals();
}
