/*
 * Single-method callback that hands a Sink to its implementation.
 */
package unnamed;

public interface OutputListener {
    void onOutput(Sink sink);
}
