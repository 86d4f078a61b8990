// Stand-in for the outside library's string helpers (not served by any registry).
package unnamed;

public final class StringUtil {
    public static String concat(String s, int i) {
        return s + i;
    }
}
