// Stand-in for the outside library's signal mapping function type (not served by any registry).
package unnamed;

public final class Function {
    public Function(int kind, Object owner) {
    }

    public Object apply(Object signals) {
        return new SignalResult(signals);
    }
}
