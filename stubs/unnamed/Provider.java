// Stand-in for the outside library's provider type (not served by any registry).
package unnamed;

public interface Provider {
    Object get();
}
