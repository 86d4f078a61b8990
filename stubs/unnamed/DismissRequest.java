// Stand-in for the outside library's overlay dismiss request type (not served by any registry).
package unnamed;

public abstract class DismissRequest {
    public abstract String getAppId();

    public abstract String getSessionToken();
}
