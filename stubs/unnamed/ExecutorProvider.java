// Stand-in for the outside library's executor provider type (not served by any registry).
package unnamed;

public interface ExecutorProvider {
}
