package unnamed;

/**
 * Une gamme de la liste des options : son ID_GAMME, le code de sa tonique ("C") et son type
 * ("Penta_Maj").
 */
public final class TypeEntry {
    public final int id;
    public final String label;
    public final String descriptor;

    public TypeEntry(int id, String label, String descriptor) {
        this.id = id;
        this.label = label;
        this.descriptor = descriptor;
    }
}
