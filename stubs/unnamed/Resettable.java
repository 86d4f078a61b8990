// Stand-in for the outside library's resettable type (not served by any registry).
package unnamed;

public interface Resettable {
}
