package unnamed;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Copie les lignes d'un curseur sur ndm_guitare_accord (colonnes ID, CODE, FKIDMAITRE, NOTE, TYPE,
 * RESSOURCE) puis le ferme. Un curseur null donne une liste vide.
 */
public final class ChordMapper {
    public static ArrayList<Chord> fromCursor(Cursor cursor) {
        ArrayList<Chord> chords = new ArrayList<>();
        if (cursor == null) {
            return chords;
        }
        while (cursor.moveToNext()) {
            Chord chord = new Chord();
            chord.code = cursor.getString(1);
            chord.root = cursor.getInt(3);
            chord.quality = cursor.getInt(4);
            chords.add(chord);
        }
        cursor.close();
        return chords;
    }
}
