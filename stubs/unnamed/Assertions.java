// Stand-in for the outside library's assertion helpers (not served by any registry).
package unnamed;

public final class Assertions {
    public static void checkArgument(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }
}
