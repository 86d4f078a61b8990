// Stand-in for the outside library's session key type (not served by any registry).
package unnamed;

public final class SessionKey {
}
