// Stand-in for the outside library's internal logger (not served by any registry).
package unnamed;

import android.util.Log;

public final class InternalLog {
    public static void logError(String message) {
        Log.e("Ads", message);
    }
}
