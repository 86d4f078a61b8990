package unnamed;

import android.content.Context;

import java.util.Arrays;

/**
 * Noms des notes dans la notation choisie (1 anglo-saxonne, 2 latine). Une note alteree s'ecrit
 * avec ses deux noms, par exemple "C#/Db".
 */
public final class LabelFormatter {
    /** Codes des notes 1 a 12 dans les donnees. */
    public static final String[] CODES = {"C", "C_d", "D", "D_d", "E", "F", "F_d", "G", "G_d", "A", "A_d", "B"};
    public static final String[] ENGLISH = {"C", "D", "E", "F", "G", "A", "B"};
    public static final String[] LATIN = {"Do", "Ré", "Mi", "Fa", "Sol", "La", "Si"};
    /** Note naturelle (index dans ENGLISH) de chacune des douze notes. */
    public static final int[] NATURAL = {0, 0, 1, 1, 2, 3, 3, 4, 4, 5, 5, 6};

    public final String[] names;

    public LabelFormatter(Context context, int noteType) {
        this.names = noteType == 2 ? LATIN : ENGLISH;
    }

    public final String noteName(int note) {
        int natural = NATURAL[note - 1];
        if (CODES[note - 1].endsWith("_d")) {
            return names[natural] + "#/" + names[natural + 1] + "b";
        }
        return names[natural];
    }

    /**
     * Nom d'un code de note des donnees ("E", "C_d") ; tout autre texte reste tel quel.
     */
    public final String format(String code) {
        int note = Arrays.asList(CODES).indexOf(code) + 1;
        return note > 0 ? noteName(note) : code;
    }
}
