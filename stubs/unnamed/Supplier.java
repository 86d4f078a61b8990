// Stand-in for the outside library's supplier type (not served by any registry).
package unnamed;

public interface Supplier {
    Object get();
}
