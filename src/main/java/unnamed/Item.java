package unnamed;

import java.util.ArrayList;

/**
 * Une position de la manche (corde, case, note), ou une note de la liste des toniques.
 */
public final class Item {
    /** 1 = C ... 12 = B. */
    public int note;
    public int octave;
    /** Ligne de la corde sur la manche. */
    public int degree;
    /** Case. */
    public int index;
    /** 1 affiche, 2 faux, 3 juste, 4 en attente de reponse, 5 tonique. */
    public int state = 1;
    /** Genre d'affichage d'une note d'accord (1 tonique, 2 tierce, 3 autre), 0 sinon. */
    public int kind;
    public String label = "";
    /** Dessinee sur la manche. */
    public boolean revealed = true;

    public Item(int degree, int index, int note, int octave) {
        this.degree = degree;
        this.index = index;
        this.note = note;
        this.octave = octave;
    }

    public Item(Item other) {
        this(other.degree, other.index, other.note, other.octave);
        this.state = other.state;
        this.kind = other.kind;
        this.label = other.label;
        this.revealed = other.revealed;
    }

    /**
     * Les douze notes de C a B (les appelants passent toujours true).
     */
    public static ArrayList<Item> createAll(boolean withAlterations) {
        ArrayList<Item> notes = new ArrayList<>();
        for (int note = 1; note <= 12; note++) {
            notes.add(new Item(0, 0, note, 0));
        }
        return notes;
    }
}
