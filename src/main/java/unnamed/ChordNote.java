package unnamed;

/**
 * Une ligne du fichier d'un accord : corde, case, type de note (0, 1, 2) et etiquette.
 */
public final class ChordNote {
    public final int degree;
    public final int index;
    public final int type;
    public final String label;

    public ChordNote(int degree, int index, int type, String label) {
        this.degree = degree;
        this.index = index;
        this.type = type;
        this.label = label;
    }
}
