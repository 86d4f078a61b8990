// Stand-in for the outside library's logger provider type (not served by any registry).
package unnamed;

public interface LoggerProvider {
}
