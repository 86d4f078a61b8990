// Stand-in for the outside library's result source factory type (not served by any registry).
package unnamed;

public interface ResultSourceFactory {
    Object provide();
}
