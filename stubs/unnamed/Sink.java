// Stand-in for the outside library's sink type (not served by any registry).
package unnamed;

public interface Sink {
}
