// Stand-in for the outside library's app data store type (not served by any registry).
package unnamed;

import android.content.Context;

public final class AppStore {
    public static AppStore instance;
    public final Context context;

    public AppStore(Context context) {
        this.context = context;
    }
}
