// Stand-in for the outside library's client config type (not served by any registry).
package unnamed;

public interface ClientConfig {
}
