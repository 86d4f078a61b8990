package unnamed;

/**
 * A string predicate; each implementation decides what it accepts.
 */
public interface StringMatcher {
    boolean accepts(String str);
}
