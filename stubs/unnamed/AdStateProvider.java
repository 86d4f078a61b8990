// Stand-in for the outside library's ad state provider type (not served by any registry).
package unnamed;

public interface AdStateProvider {
}
