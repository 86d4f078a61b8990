/*
 * A single-method contract that maps any object to an integer measure.
 */
package unnamed;

public interface Measurable {

    int measure(Object obj);
}
