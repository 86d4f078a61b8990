// Stand-in for the outside library's string concatenation helper (not served by any registry).
package unnamed;

public final class StringConcat {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
