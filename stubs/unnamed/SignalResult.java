// Stand-in for the outside library's signal result type (not served by any registry).
package unnamed;

public final class SignalResult {
    public final Object signals;

    public SignalResult(Object signals) {
        this.signals = signals;
    }
}
