// Stand-in for the outside library's state type (not served by any registry).
package unnamed;

public interface State {
}
