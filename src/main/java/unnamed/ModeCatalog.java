package unnamed;

import java.util.ArrayList;

/**
 * La manche : six cordes construites comme la liste du constructeur de ChordLibrary. La corde 0
 * est toujours le Mi aigu ; en mode inverse elle est dessinee sur la derniere ligne.
 */
public final class ModeCatalog {
    public final ArrayList<DegreeSpec> degrees = new ArrayList<>();
    public final boolean mirrored;
    public final int degreeCount;
    /** Jeu d'echantillons de SoundPlayer. */
    public final int soundSet = 1;

    public ModeCatalog(boolean mirrored) {
        this.mirrored = mirrored;
        if (mirrored) {
            degrees.add(new DegreeSpec(0, 5, 2, 12));
            degrees.add(new DegreeSpec(1, 10, 2, 12));
            degrees.add(new DegreeSpec(2, 3, 3, 12));
            degrees.add(new DegreeSpec(3, 8, 3, 12));
            degrees.add(new DegreeSpec(4, 12, 3, 12));
            degrees.add(new DegreeSpec(5, 5, 4, 12));
        } else {
            degrees.add(new DegreeSpec(0, 5, 4, 12));
            degrees.add(new DegreeSpec(1, 12, 3, 12));
            degrees.add(new DegreeSpec(2, 8, 3, 12));
            degrees.add(new DegreeSpec(3, 3, 3, 12));
            degrees.add(new DegreeSpec(4, 10, 2, 12));
            degrees.add(new DegreeSpec(5, 5, 2, 12));
        }
        this.degreeCount = degrees.size();
    }

    /**
     * La corde numero string (0 = Mi aigu, 5 = Mi grave), quel que soit l'ordre d'affichage.
     */
    public final DegreeSpec getDegree(int string) {
        return degrees.get(mirrored ? degreeCount - 1 - string : string);
    }
}
