// Stand-in for the outside library's precondition helpers (not served by any registry).
package unnamed;

public final class Checks {
    public static <T> T checkNotNull(T t) {
        if (t == null) {
            throw new NullPointerException();
        }
        return t;
    }
}
