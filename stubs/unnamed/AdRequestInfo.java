// Stand-in for the outside library's ad request info type (not served by any registry).
package unnamed;

public interface AdRequestInfo {
}
