package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Chargement d'une image des ressources avec le theme donne (null pour aucun).
 */
public final class Drawables {
    public static Drawable load(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
