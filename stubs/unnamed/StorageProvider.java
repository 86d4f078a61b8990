// Stand-in for the outside library's storage provider type (not served by any registry).
package unnamed;

public interface StorageProvider {
}
