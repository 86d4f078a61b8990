/*
 * Loads guitar chord diagrams. The constructor fills a fixed table from chord codes to raw
 * resource ids. loadChord queries the ndm_guitare_accord SQLite table by root note and quality and
 * keeps the first matching row as currentChord. loadChordNotes then finds the raw text resource
 * mapped to that chord's code and parses it line by line into chordNotes. When no row or no
 * resource is found, a short "nothing found" toast is shown. getQualityLabel and createQualityList
 * share the quality codes 1 to 7, which are the qualite values passed to loadChord.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import fr.dravidex.ndm_guitare.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

public final class ChordLibrary {
    /**
     * Holds the notes of currentChord. loadChord clears it, and loadChordNotes appends to it.
     */
    public final ArrayList<ChordNote> chordNotes;
    public final Context context;
    /**
     * Holds one index per string spec built in the constructor, in descending order.
     */
    public final ArrayList<Integer> degreeIndices;
    /**
     * Each key is compared against currentChord.code. The field is not final, so the whole table
     * can be replaced after construction.
     */
    public HashMap<String, Integer> chordResourceIds;
    /**
     * Stays null until loadChord finds a matching row. loadChordNotes reads its code without a
     * null check.
     */
    public Chord currentChord;

    public ChordLibrary(Context context, boolean isLeftHanded) {
        DegreeSpec corde;
        this.context = context;
        this.chordNotes = new ArrayList();
        this.currentChord = null;
        this.degreeIndices = new ArrayList();
        this.chordResourceIds = new HashMap();
        // There are 84 entries: twelve roots for each of the seven qualities Maj, Min, 7, Maj_7,
        // Min_7, Aug and Dim, and every key ends in _1.
        this.chordResourceIds.put("C_Maj_1", 2131689536);
        this.chordResourceIds.put("C_d_Maj_1", 2131689537);
        this.chordResourceIds.put("D_Maj_1", 2131689538);
        this.chordResourceIds.put("D_d_Maj_1", 2131689539);
        this.chordResourceIds.put("E_Maj_1", 2131689540);
        this.chordResourceIds.put("F_Maj_1", 2131689541);
        this.chordResourceIds.put("F_d_Maj_1", 2131689542);
        this.chordResourceIds.put("G_Maj_1", 2131689543);
        this.chordResourceIds.put("G_d_Maj_1", 2131689544);
        this.chordResourceIds.put("A_Maj_1", 2131689533);
        this.chordResourceIds.put("A_d_Maj_1", 2131689534);
        this.chordResourceIds.put("B_Maj_1", 2131689535);
        this.chordResourceIds.put("C_Min_1", 2131689560);
        this.chordResourceIds.put("C_d_Min_1", 2131689561);
        this.chordResourceIds.put("D_Min_1", 2131689562);
        this.chordResourceIds.put("D_d_Min_1", 2131689563);
        this.chordResourceIds.put("E_Min_1", 2131689564);
        this.chordResourceIds.put("F_Min_1", 2131689565);
        this.chordResourceIds.put("F_d_Min_1", 2131689566);
        this.chordResourceIds.put("G_Min_1", 2131689567);
        this.chordResourceIds.put("G_d_Min_1", 2131689568);
        this.chordResourceIds.put("A_Min_1", 2131689557);
        this.chordResourceIds.put("A_d_Min_1", 2131689558);
        this.chordResourceIds.put("B_Min_1", 2131689559);
        this.chordResourceIds.put("C_7_1", 2131689584);
        this.chordResourceIds.put("C_d_7_1", 2131689585);
        this.chordResourceIds.put("D_7_1", 2131689586);
        this.chordResourceIds.put("D_d_7_1", 2131689587);
        this.chordResourceIds.put("E_7_1", 2131689588);
        this.chordResourceIds.put("F_7_1", 2131689589);
        this.chordResourceIds.put("F_d_7_1", 2131689590);
        this.chordResourceIds.put("G_7_1", 2131689591);
        this.chordResourceIds.put("G_d_7_1", 2131689592);
        this.chordResourceIds.put("A_7_1", 2131689581);
        this.chordResourceIds.put("A_d_7_1", 2131689582);
        this.chordResourceIds.put("B_7_1", 2131689583);
        this.chordResourceIds.put("C_Maj_7_1", 2131689548);
        this.chordResourceIds.put("C_d_Maj_7_1", 2131689549);
        this.chordResourceIds.put("D_Maj_7_1", 2131689550);
        this.chordResourceIds.put("D_d_Maj_7_1", 2131689551);
        this.chordResourceIds.put("E_Maj_7_1", 2131689552);
        this.chordResourceIds.put("F_Maj_7_1", 2131689553);
        this.chordResourceIds.put("F_d_Maj_7_1", 2131689554);
        this.chordResourceIds.put("G_Maj_7_1", 2131689555);
        this.chordResourceIds.put("G_d_Maj_7_1", 2131689556);
        this.chordResourceIds.put("A_Maj_7_1", 2131689545);
        this.chordResourceIds.put("A_d_Maj_7_1", 2131689546);
        this.chordResourceIds.put("B_Maj_7_1", 2131689547);
        this.chordResourceIds.put("C_Min_7_1", 2131689572);
        this.chordResourceIds.put("C_d_Min_7_1", 2131689573);
        this.chordResourceIds.put("D_Min_7_1", 2131689574);
        this.chordResourceIds.put("D_d_Min_7_1", 2131689575);
        this.chordResourceIds.put("E_Min_7_1", 2131689576);
        this.chordResourceIds.put("F_Min_7_1", 2131689577);
        this.chordResourceIds.put("F_d_Min_7_1", 2131689578);
        this.chordResourceIds.put("G_Min_7_1", 2131689579);
        this.chordResourceIds.put("G_d_Min_7_1", 2131689580);
        this.chordResourceIds.put("A_Min_7_1", 2131689569);
        this.chordResourceIds.put("A_d_Min_7_1", 2131689570);
        this.chordResourceIds.put("B_Min_7_1", 2131689571);
        this.chordResourceIds.put("C_Aug_1", 2131689512);
        this.chordResourceIds.put("C_d_Aug_1", 2131689513);
        this.chordResourceIds.put("D_Aug_1", 2131689514);
        this.chordResourceIds.put("D_d_Aug_1", 2131689515);
        this.chordResourceIds.put("E_Aug_1", 2131689516);
        this.chordResourceIds.put("F_Aug_1", 2131689517);
        this.chordResourceIds.put("F_d_Aug_1", 2131689518);
        this.chordResourceIds.put("G_Aug_1", 2131689519);
        this.chordResourceIds.put("G_d_Aug_1", 2131689520);
        this.chordResourceIds.put("A_Aug_1", 2131689509);
        this.chordResourceIds.put("A_d_Aug_1", 2131689510);
        this.chordResourceIds.put("B_Aug_1", 2131689511);
        this.chordResourceIds.put("C_Dim_1", 2131689524);
        this.chordResourceIds.put("C_d_Dim_1", 2131689525);
        this.chordResourceIds.put("D_Dim_1", 2131689526);
        this.chordResourceIds.put("D_d_Dim_1", 2131689527);
        this.chordResourceIds.put("E_Dim_1", 2131689528);
        this.chordResourceIds.put("F_Dim_1", 2131689529);
        this.chordResourceIds.put("F_d_Dim_1", 2131689530);
        this.chordResourceIds.put("G_Dim_1", 2131689531);
        this.chordResourceIds.put("G_d_Dim_1", 2131689532);
        this.chordResourceIds.put("A_Dim_1", 2131689521);
        this.chordResourceIds.put("A_d_Dim_1", 2131689522);
        this.chordResourceIds.put("B_Dim_1", 2131689523);
        // The left-handed branch lists the same value pairs as the right-handed one in reverse
        // order, while the first argument still counts 0 to 5.
        ArrayList<DegreeSpec> corde2 = new ArrayList();
        if (isLeftHanded) {
            corde2.add(new DegreeSpec(0, 5, 2, 12));
            corde2.add(new DegreeSpec(1, 10, 2, 12));
            corde2.add(new DegreeSpec(2, 3, 3, 12));
            corde2.add(new DegreeSpec(3, 8, 3, 12));
            corde2.add(new DegreeSpec(4, 12, 3, 12));
            corde = new DegreeSpec(5, 5, 4, 12);
        } else {
            corde2.add(new DegreeSpec(0, 5, 4, 12));
            corde2.add(new DegreeSpec(1, 12, 3, 12));
            corde2.add(new DegreeSpec(2, 8, 3, 12));
            corde2.add(new DegreeSpec(3, 3, 3, 12));
            corde2.add(new DegreeSpec(4, 10, 2, 12));
            corde = new DegreeSpec(5, 5, 2, 12);
        }
        // The sixth spec is added after the branch, so both layouts end with index 5.
        corde2.add(corde);
        // With six specs this adds 5, 4, 3, 2, 1, 0 in that order.
        for (int i = corde2.size() - 1; i >= 0; i--) {
            this.degreeIndices.add(Integer.valueOf(i));
        }
    }

    public final void loadChord(int tonique, int qualite) {
        Context context = this.context;
        // Both fields are reset before the query, so a failed lookup leaves no notes and no chord
        // from an earlier call.
        this.chordNotes.clear();
        this.currentChord = null;
        // A helper is opened on every call, and the database is closed right after the mapper has
        // copied the rows into a list.
        SQLiteDatabase db = new GuitarDatabaseHelper(context).getWritableDatabase();
        // If either argument is zero or negative, the query is skipped and null is passed to the
        // mapper. The int values are inlined into the quoted WHERE clause.
        ArrayList<Chord> result = new ArrayList(ChordMapper.fromCursor((tonique <= 0 || qualite <= 0) ? null : db.query("ndm_guitare_accord", new String[]{"ID_ACCORD", "CODE_ACCORD", "FKIDMAITRE_ACCORD", "NOTE_ACCORD", "TYPE_ACCORD", "RESSOURCE_ACCORD"}, "NOTE_ACCORD = \"" + tonique + "\" AND TYPE_ACCORD = \"" + qualite + "\"", null, null, null, null)));
        db.close();
        // Only the first matching row is used. Any further matches are ignored.
        if (!result.isEmpty()) {
            this.currentChord = result.get(0);
            loadChordNotes();
        } else {
            Toast.makeText(context, context.getString(R.string.tunings_directory_toast_message_nothing_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requires currentChord to be non-null. It does not clear chordNotes, so calling it twice for
     * the same chord adds the notes twice.
     */
    public final void loadChordNotes() {
        if (this.chordResourceIds.containsKey(this.currentChord.code)) {
            BufferedReader reader = null;
            try {
                // The resource id comes from the table by the chord code, so a chord whose code is
                // absent never reaches this line.
                reader = new BufferedReader(new InputStreamReader(this.context.getResources().openRawResource(this.chordResourceIds.get(this.currentChord.code).intValue())));
                while (true) {
                    String line = reader.readLine();
                    if (line != null) {
                        String[] parts = line.split(";");
                        this.chordNotes.add(new ChordNote(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), parts[3].replace("\"", "")));
                    } else {
                        break;
                    }
                }
            } catch (IOException e2) {
                // a failed read keeps the notes read so far
            } catch (Exception ex) {
                // a malformed line ends the read
            } finally {
                if (reader != null) {
                    try {
                        // A failure while closing is swallowed, so it does not replace the outcome
                        // of the read.
                        reader.close();
                    } catch (Exception e) {
                    }
                }
            }
        } else {
            // This path is taken when the row's code has no entry in chordResourceIds, and
            // chordNotes is left as it was.
            Toast.makeText(this.context, this.context.getString(R.string.tunings_directory_toast_message_nothing_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Qualities 1 to 7 map to string resources; any other value gives an empty string.
     */
    public final String getQualityLabel(int quality) {
        Context context = this.context;
        switch (quality) {
            case 1:
                return context.getString(R.string.chord_maj);
            case 2:
                return context.getString(R.string.chord_min);
            case 3:
                return context.getString(R.string.chord_7);
            case 4:
                return context.getString(R.string.chord_maj7);
            case 5:
                return context.getString(R.string.chord_min7);
            case 6:
                return context.getString(R.string.chord_aug);
            case 7:
                return context.getString(R.string.chord_dim);
            default:
                return "";
        }
    }

    /**
     * Returns a new list each call holding exactly the qualities getQualityLabel names.
     */
    public static ArrayList<Integer> createQualityList() {
        ArrayList<Integer> degrees = new ArrayList();
        degrees.add(1);
        degrees.add(2);
        degrees.add(3);
        degrees.add(4);
        degrees.add(5);
        degrees.add(6);
        degrees.add(7);
        return degrees;
    }
}
