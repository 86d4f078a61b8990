package unnamed;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Copie les lignes d'un curseur sur ndm_guitare_gamme (colonnes ID, CODE, NOTE, TYPE, RESSOURCE
 * dans cet ordre) puis ferme le curseur.
 */
public final class ScaleRowParser {
    public static ArrayList<Scale> parse(Cursor cursor) {
        ArrayList<Scale> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            Scale scale = new Scale();
            scale.id = cursor.getInt(0);
            scale.code = cursor.getString(1);
            scale.note = cursor.getInt(2);
            scale.type = cursor.getInt(3);
            scale.resource = cursor.getInt(4);
            rows.add(scale);
        }
        cursor.close();
        return rows;
    }
}
