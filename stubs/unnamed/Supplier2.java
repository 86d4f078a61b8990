// Stand-in for the outside library's factory type (not served by any registry).
package unnamed;

public interface Supplier2 extends Provider {
}
