// Stand-in for the outside library's signals provider type (not served by any registry).
package unnamed;

public interface SignalsProvider {
}
