package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import fr.dravidex.ndm_guitare.R;

/**
 * Les gammes de ndm_guitare_gamme, et les positions sur la manche des notes d'une gamme.
 */
public final class TypeCatalog {
    /** Intervalles en demi-tons depuis la tonique, par TYPE_GAMME (1 a 5). */
    public static final int[][] INTERVALS = {
            {0, 2, 4, 7, 9},          // Penta_Maj
            {0, 3, 5, 7, 10},         // Penta_Min
            {0, 3, 5, 6, 7, 10},      // Blues
            {0, 2, 4, 5, 7, 9, 11},   // Maj
            {0, 2, 3, 5, 7, 8, 10}};  // Min_Med_Desc : mineure melodique descendante
    public final Context context;
    public final boolean mirrored;
    /** Positions des notes de la gamme : corde, case, type (0 tonique, 2 autre) et code de note. */
    public final ArrayList<ChordNote> notes = new ArrayList<>();
    public Scale scale;

    public TypeCatalog(Context context, boolean mirrored) {
        this.context = context;
        this.mirrored = mirrored;
    }

    /**
     * Les gammes par ID_GAMME croissant.
     */
    public final ArrayList<TypeEntry> getTypes() {
        SQLiteDatabase db = new GuitarDatabaseHelper(context).getReadableDatabase();
        ArrayList<Scale> rows = ScaleRowParser.parse(db.query("ndm_guitare_gamme",
                new String[]{"ID_GAMME", "CODE_GAMME", "NOTE_GAMME", "TYPE_GAMME", "RESSOURCE_GAMME"},
                null, null, null, null, "ID_GAMME"));
        db.close();
        ArrayList<TypeEntry> types = new ArrayList<>();
        for (Scale row : rows) {
            // CODE_GAMME = code de la tonique + "_" + type.
            String root = LabelFormatter.CODES[row.note - 1];
            types.add(new TypeEntry(row.id, root, row.code.substring(root.length() + 1)));
        }
        return types;
    }

    /**
     * Nom lisible d'un type de gamme ; un type inconnu reste tel quel.
     */
    public final String formatDescriptor(String descriptor) {
        switch (descriptor) {
            case "Penta_Maj":
                return context.getString(R.string.options_gamme_penta_maj);
            case "Penta_Min":
                return context.getString(R.string.options_gamme_penta_min);
            case "Blues":
                return context.getString(R.string.options_gamme_blues);
            case "Maj":
                return context.getString(R.string.options_gamme_maj);
            case "Min_Med_Desc":
                return context.getString(R.string.options_gamme_min_med_desc);
            default:
                return descriptor;
        }
    }

    /**
     * Position de la gamme scaleId dans getTypes(), -1 si absente.
     */
    public final int indexOf(int scaleId) {
        ArrayList<TypeEntry> types = getTypes();
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).id == scaleId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Place sur chaque corde, cases 0 a 12, toutes les notes de la gamme scale.
     */
    public final void buildNotes() {
        ModeCatalog modeCatalog = new ModeCatalog(mirrored);
        int[] intervals = INTERVALS[scale.type - 1];
        for (int string = 0; string < modeCatalog.degreeCount; string++) {
            for (Item item : modeCatalog.getDegree(string).items) {
                int interval = (item.note - scale.note + 12) % 12;
                for (int step : intervals) {
                    if (step == interval) {
                        notes.add(new ChordNote(string, item.index, interval == 0 ? 0 : 2, LabelFormatter.CODES[item.note - 1]));
                    }
                }
            }
        }
    }
}
