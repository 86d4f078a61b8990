// Stand-in for the outside library's event listener type (not served by any registry).
package unnamed;

public interface EventListener {
}
