// Stand-in for the outside library's platform info (not served by any registry).
package unnamed;

import android.os.Build;

public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
