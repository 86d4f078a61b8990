// Stand-in for the outside library's session key constants (not served by any registry).
package unnamed;

public interface SessionKeys {
    SessionKey DEFAULT = new SessionKey();
}
