package unnamed;

import java.util.Objects;

/**
 * Une ligne de ndm_guitare_accord. Deux accords sont egaux quand tonique et qualite le sont.
 */
public final class Chord {
    /** NOTE_ACCORD, 1 = C ... 12 = B. */
    public int root;
    /** TYPE_ACCORD, 1 a 7. */
    public int quality;
    /** CODE_ACCORD, cle du fichier de l'accord. */
    public String code;

    @Override
    public final boolean equals(Object other) {
        return other instanceof Chord && ((Chord) other).root == root && ((Chord) other).quality == quality;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(root, quality);
    }
}
