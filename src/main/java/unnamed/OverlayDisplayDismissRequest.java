/*
 * Immutable DismissRequest value holding a session token and an app id, with value-based equality,
 * hashing and a readable string form. Either field may be null, and equals and hashCode treat null
 * as a value of its own.
 */
package unnamed;

public final class OverlayDisplayDismissRequest extends DismissRequest {
    public final String sessionToken;
    public final String appId;

    public OverlayDisplayDismissRequest(String str, String str2) {
        this.sessionToken = str;
        this.appId = str2;
    }

    @Override
    public final String getAppId() {
        return appId;
    }

    @Override
    public final String getSessionToken() {
        return sessionToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the getters of any DismissRequest, so an instance of another subclass
        // with the same token and app id counts as equal.
        if (obj instanceof DismissRequest) {
            DismissRequest dismissRequest = (DismissRequest) obj;
            if (sessionToken == null ? dismissRequest.getSessionToken() == null : sessionToken.equals(dismissRequest.getSessionToken())) {
                if (appId == null ? dismissRequest.getAppId() == null : appId.equals(dismissRequest.getAppId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = sessionToken;
        // The token hash is mixed with 1000003 before the app id hash is folded in; with both
        // fields null the result is 1000003 * 1000003 in wrapping int arithmetic.
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        String str2 = appId;
        return hashCode ^ (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OverlayDisplayDismissRequest{sessionToken=" + sessionToken + ", appId=" + appId + "}";
    }
}
