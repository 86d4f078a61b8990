// Stand-in for the outside library's ad error type (not served by any registry).
package unnamed;

public class AdError extends Exception {
    public AdError(String message) {
        super(message);
    }
}
