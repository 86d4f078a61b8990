// Stand-in for the outside library's metadata type (not served by any registry).
package unnamed;

public interface Metadata {
}
