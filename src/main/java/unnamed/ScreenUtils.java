package unnamed;

import android.app.Activity;

/**
 * Mesures de l'ecran.
 */
public final class ScreenUtils {
    /** Hauteur de l'ecran en pixels. */
    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
