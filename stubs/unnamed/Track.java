// Stand-in for the outside library's track type (not served by any registry).
package unnamed;

public interface Track {
}
