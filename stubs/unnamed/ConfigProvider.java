// Stand-in for the outside library's config provider type (not served by any registry).
package unnamed;

public interface ConfigProvider {
}
